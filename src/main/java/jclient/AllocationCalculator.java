/*
 * Leftover size is 0 once the provider reports complete, otherwise the provider's own leftover
 * size.
 */
package jclient;

import jtscomponents.LeftOverSizeProvider;

public class AllocationCalculator {

  public int computeLeftOver(Order order, LeftOverSizeProvider provider) {
    return provider.isComplete() ? 0 : provider.getLeftOverSize();
  }
}
