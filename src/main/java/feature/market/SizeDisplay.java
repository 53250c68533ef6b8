package feature.market;

import jclient.SymbolInfo;

public abstract class SizeDisplay {

  private final SymbolInfo m_symbol;

  protected SizeDisplay(SymbolInfo symbol) {
    m_symbol = symbol;
  }
}
