/*
 * Plain size display that just passes its symbol up to SizeDisplay.
 */
package feature.market;

import jclient.SymbolInfo;

public class NormalSizeDisplay extends SizeDisplay {

  public NormalSizeDisplay(SymbolInfo symbol) {
    super(symbol);
  }
}
