/*
 * Abstract base of the size displays, each built from a symbol.
 */
package feature.market;

import jclient.SymbolInfo;

public abstract class SizeDisplay {

  protected SizeDisplay(SymbolInfo symbol) {
  }
}
