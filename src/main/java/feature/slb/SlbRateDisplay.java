/*
 * Size display for SLB rates, built from a symbol like the others.
 */
package feature.slb;

import feature.market.SizeDisplay;

import jclient.SymbolInfo;

public class SlbRateDisplay extends SizeDisplay {

  public SlbRateDisplay(SymbolInfo symbol) {
    super(symbol);
  }
}
