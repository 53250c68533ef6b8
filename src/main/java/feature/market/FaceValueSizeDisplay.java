/*
 * Size display for face values, in a short or long form chosen at construction and fixed after.
 */
package feature.market;

import jclient.SymbolInfo;

public class FaceValueSizeDisplay extends SizeDisplay {

  private final boolean m_shortForm;

  public FaceValueSizeDisplay(SymbolInfo symbol, boolean shortForm) {
    super(symbol);
    m_shortForm = shortForm;
  }

  public boolean isShortForm() {
    return m_shortForm;
  }
}
