/*
 * Source of a leftover size and a completion flag for AllocationCalculator.
 */
package jtscomponents;

public interface LeftOverSizeProvider {

  int getLeftOverSize();

  boolean isComplete();
}
