/*
 * A symbol with optional combo legs; the one-argument constructor makes a single contract with no
 * legs.
 */
package jclient;

import jcomb.ComboLegs;

public class Contract {

  private final String m_symbol;
  private final ComboLegs m_comboLegs;

  public Contract(String symbol) {
    this(symbol, null);
  }

  public Contract(String symbol, ComboLegs comboLegs) {
    m_symbol = symbol;
    m_comboLegs = comboLegs;
  }

  public String getSymbol() {
    return m_symbol;
  }

  // Null for a single contract.
  public ComboLegs getComboLegs() {
    return m_comboLegs;
  }
}
