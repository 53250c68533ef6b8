/*
 * Short-sale slot for a symbol: a total, a quantity and a required quantity fixed at construction,
 * plus a locate broker, id and source set later. clone copies field by field, so setting a locate
 * field on the copy leaves the original unchanged.
 */
package jclient;

public class ShortSaleSlot implements Cloneable {

  private final String m_symbol;
  private final int m_totalQuantity;
  private final int m_quantity;
  private final int m_requiredQuantity;
  private String m_locateBroker;
  private String m_locateId;
  private String m_locateSource;

  public ShortSaleSlot(String symbol, int totalQuantity, int quantity, int requiredQuantity) {
    m_symbol = symbol;
    m_totalQuantity = totalQuantity;
    m_quantity = quantity;
    m_requiredQuantity = requiredQuantity;
  }

  public String getSymbol() {
    return m_symbol;
  }

  public int getTotalQuantity() {
    return m_totalQuantity;
  }

  public int getQuantity() {
    return m_quantity;
  }

  public int getRequiredQuantity() {
    return m_requiredQuantity;
  }

  public String getLocateBroker() {
    return m_locateBroker;
  }

  public void setLocateBroker(String locateBroker) {
    m_locateBroker = locateBroker;
  }

  public String getLocateId() {
    return m_locateId;
  }

  public void setLocateId(String locateId) {
    m_locateId = locateId;
  }

  public String getLocateSource() {
    return m_locateSource;
  }

  public void setLocateSource(String locateSource) {
    m_locateSource = locateSource;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // Cannot happen while the class implements Cloneable, so it is turned into an
      // AssertionError.
      throw new AssertionError(e);
    }
  }
}
