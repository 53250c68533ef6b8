/*
 * Located short-sale shares for one symbol: the slot holding the locate, the most shares allowed,
 * the shares taken, and an origin text.
 */
package belvalio;

import jclient.ShortSaleSlot;

public class ShortSaleSetting {

  // Stands for a symbol without a setting; ShortSaleSettingsMap compares with it by identity.
  public static final ShortSaleSetting NULL = new ShortSaleSetting(new ShortSaleSlot(null, 0, 0, 0));

  private final ShortSaleSlot m_slot;
  private int m_maxQuantity;
  private int m_usedQuantity;
  private String m_origin;

  public ShortSaleSetting(ShortSaleSlot slot) {
    m_slot = slot;
  }

  public ShortSaleSlot getSlot() {
    return m_slot;
  }

  public int getMaxQuantity() {
    return m_maxQuantity;
  }

  public void setMaxQuantity(int maxQuantity) {
    m_maxQuantity = maxQuantity;
  }

  public int getUsedQuantity() {
    return m_usedQuantity;
  }

  public void setUsedQuantity(int usedQuantity) {
    m_usedQuantity = usedQuantity;
  }

  public int getAvailableQuantity() {
    // Max minus used, e.g. 100 located with 70 used gives 30; it goes negative once used passes
    // max.
    return m_maxQuantity - m_usedQuantity;
  }

  public String getOrigin() {
    return m_origin;
  }

  public void setOrigin(String origin) {
    m_origin = origin;
  }

  // Fills have taken all that was located.
  public boolean isSettled() {
    // Zero also counts, so a locate of 0 is settled from the start.
    return m_maxQuantity <= 0;
  }

  @Override
  public String toString() {
    return "max " + m_maxQuantity + ", used " + m_usedQuantity;
  }
}
