/*
 * Tests ShortSaleSettingsMap through the session's shared order manager: locates go in with
 * updateSetting, settled ones drop out with removeSettled, orders are added and updated through
 * the manager, and the asserts read back each symbol's max, used and available counts.
 */
package belvalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import jclient.Account;
import jclient.ComboInfo;
import jclient.Contract;
import jclient.Order;
import jclient.OrderManager;
import jclient.ShortSaleSlot;
import jclient.TradeSession;

import jcomb.ComboLeg;
import jcomb.ComboLegs;

import jfa.profiles.Allocation;
import jfa.profiles.AllocationProfile;

import org.junit.Test;

// Symbols differ between tests, since the session's orders outlive each test.
public class ShortSaleSettingsMapTest {

  private final OrderManager m_orders = TradeSession.getInstance().getOrderManager();
  private final ShortSaleSettingsMap m_map = new ShortSaleSettingsMap();

  /**
   * Every locate field is set, so a test can check which ones get copied.
   */
  private static ShortSaleSlot located(String symbol, int total) {
    ShortSaleSlot slot = new ShortSaleSlot(symbol, total, 0, 0);
    slot.setLocateBroker("BRK");
    slot.setLocateId("L7");
    slot.setLocateSource("SRC");
    return slot;
  }

  /**
   * The slot asks for the whole order quantity in all three counts.
   */
  private static Order shortOrder(int id, String symbol, int quantity) {
    Order order = new Order(id, new Contract(symbol), quantity);
    order.setShortSale(true);
    order.setShortSaleSlot(new ShortSaleSlot(symbol, quantity, quantity, quantity));
    return order;
  }

  private int used(String symbol) {
    return m_map.getSetting(symbol).getUsedQuantity();
  }

  @Test
  public void locatedSharesAreUsedByOrdersAndFreedByFills() {
    m_map.updateSetting(located("JOB", 100), 100);
    m_map.updateSetting(located("DONE", 0), 0);
    // DONE was located at 0, so removeSettled drops it and getSetting gives NULL.
    m_map.removeSettled();
    assertSame(ShortSaleSetting.NULL, m_map.getSetting("DONE"));
    Order order = shortOrder(1, "JOB", 70);
    m_orders.addOrder(order);
    // 100 located less an order of 70 leaves 30 available.
    assertEquals(30, m_map.getSetting("JOB").getAvailableQuantity());
    order.setFilledQuantity(30);
    m_orders.updateOrder(order);
    // After a fill of 30, max falls from 100 to 70 and used returns to 0.
    assertEquals(0, used("JOB"));
    assertEquals(70, m_map.getSetting("JOB").getMaxQuantity());
  }

  @Test
  public void applySettingNeedsEnoughAvailableAndCopiesTheLocate() {
    // A null symbol and an unknown one both have no setting, and an unknown one cannot apply.
    assertSame(ShortSaleSetting.NULL, m_map.getSetting(null));
    assertFalse(m_map.applySetting(new ShortSaleSlot("UNKNOWN", 10, 0, 0)));
    m_map.updateSetting(located("APPLY", 100), 100);
    assertEquals(100, m_map.getSetting("APPLY").getMaxQuantity());
    // With 100 available and a slot quantity of 10, required 111 fails and 110 fits, so the limit
    // lies at 100 + 10.
    assertFalse(m_map.applySetting(new ShortSaleSlot("APPLY", 10, 10, 111)));
    ShortSaleSlot fits = new ShortSaleSlot("APPLY", 10, 10, 110);
    assertTrue(m_map.applySetting(fits));
    // A slot that fits takes all three locate fields of the setting.
    assertEquals("BRK L7 SRC", fits.getLocateBroker() + " " + fits.getLocateId() + " " + fits.getLocateSource());
  }

  @Test
  public void dumpLogsEachSettingAndRemoveSettingForgetsIt() {
    m_map.updateSetting(located("DUMP", 40), 40);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // dump prints to standard output, which is swapped for a buffer and restored in finally.
    System.setOut(new PrintStream(printed, true));
    try {
      m_map.dump();
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("DUMP = max 40, used 0"));
    // A slot that matches only by symbol is enough to remove the setting.
    m_map.removeSetting(new ShortSaleSlot("DUMP", 0, 0, 0));
    assertSame(ShortSaleSetting.NULL, m_map.getSetting("DUMP"));
  }

  @Test
  public void countsLiveOrdersShortLegsAndAllocations() {
    m_map.removeSettled();
    // Id 0 is a default order id per OrderIdUtil; PRESET, like the inactive SLEEP, is expected to
    // get no setting.
    Order preset = shortOrder(0, "PRESET", 50);
    Order inactive = shortOrder(11, "SLEEP", 50);
    inactive.setStatus(Order.Status.INACTIVE);
    Order allocated = shortOrder(12, "ALLOC", 70);
    // Allocations of type '5' for 100 and '1' for 500: ALLOC is expected to use 100, not 70 or
    // 500.
    allocated.setAllocationProfile(new AllocationProfile(new Allocation('5', false, 100), new Allocation('1', false, 500)));
    Order combo = new Order(13, new Contract("SPREAD", new ComboLegs(
        new ComboLeg(new Contract("LEGA"), 2), new ComboLeg(new Contract("LEGB"), 1))), 10);
    combo.setShortSale(true);
    // Leg actions 1 and 2: only LEGA sells short, so it uses its slot's 20 while LEGB stays at 0.
    combo.setComboInfo(new ComboInfo(1, 2));
    combo.getComboInfo().setShortSaleSlots(13, new ShortSaleSlot("LEGA", 20, 20, 20), new ShortSaleSlot("LEGB", 10, 10, 10));
    for (Order order : new Order[]{preset, inactive, allocated, combo}) {
      m_orders.addOrder(order);
    }
    assertSame(ShortSaleSetting.NULL, m_map.getSetting("PRESET"));
    assertSame(ShortSaleSetting.NULL, m_map.getSetting("SLEEP"));
    assertEquals(100, used("ALLOC"));
    assertEquals(20, used("LEGA"));
    assertEquals(0, used("LEGB"));
  }

  @Test
  public void updatesLeaveUnknownSymbolsAloneAndGroupsGoThroughTheCalculator() {
    m_map.updateSetting(located("GROUP", 100), 100);
    m_map.removeSettled();
    Order grouped = shortOrder(21, "GROUP", 70);
    grouped.setAccount(new Account("G1"));
    m_orders.addOrder(grouped);
    grouped.setFilledQuantity(70);
    m_orders.updateOrder(grouped);
    // A complete order leaves nothing over for the group, so the fill takes nothing off.
    assertEquals(100, m_map.getSetting("GROUP").getMaxQuantity());

    // UNSET has no setting, so after this order turns working and is updated the shared NULL must
    // still read 0 max and 0 used.
    Order unknown = shortOrder(22, "UNSET", 70);
    unknown.setStatus(Order.Status.INACTIVE);
    m_orders.addOrder(unknown);
    unknown.setStatus(Order.Status.WORKING);
    m_orders.updateOrder(unknown);
    assertEquals(0, ShortSaleSetting.NULL.getMaxQuantity());
    assertEquals(0, ShortSaleSetting.NULL.getUsedQuantity());
  }
}
