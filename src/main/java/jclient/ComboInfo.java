package jclient;

import java.util.HashMap;
import java.util.Map;

public class ComboInfo {

  private final int[] m_legActions;
  private final Map<Integer, ShortSaleSlot[]> m_shortSaleSlots = new HashMap<>();

  // An action of 1 means the leg sells short.
  public ComboInfo(int... legActions) {
    m_legActions = legActions;
  }

  public int[] getLegActions() {
    return m_legActions;
  }

  public ShortSaleSlot[] getShortSaleSlots(int orderId) {
    return m_shortSaleSlots.get(orderId);
  }

  // One slot a leg, null where the leg has none.
  public void setShortSaleSlots(int orderId, ShortSaleSlot... slots) {
    m_shortSaleSlots.put(orderId, slots);
  }
}
