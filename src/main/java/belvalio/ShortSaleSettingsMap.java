/*
 * Keeps a ShortSaleSetting per symbol that records how much of a short-sale locate is used and its
 * maximum, and keeps those figures in step with the session's orders. After removeSettled drops
 * settled entries and registers the order listener, each added order is observed and every change
 * to it runs recalculate, which sums the working quantity of all orders touching the symbol.
 * Updates to active orders instead apply open and filled deltas through updateForOrder. Combo
 * orders are handled per leg, scaled by the leg ratio, and lookups return the
 * ShortSaleSetting.NULL sentinel rather than null.
 */
package belvalio;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import jclient.Order;
import jclient.OrderListener;
import jclient.ShortSaleSlot;
import jclient.TradeSession;

import jcomb.ComboLeg;

import jfa.profiles.Allocation;
import jfa.profiles.AllocationProfile;

import jfix.OrderIdUtil;

import jtscomponents.LeftOverSizeProvider;

import jutils.LinePrinter;
import jutils.MapDumper;
import jutils.Util;

import jxmlable.DontObfuscate;
import jxmlable.MapOfXmlables;

/**
 * Each value is cast to ShortSaleSetting when read, so only those may be stored, keyed by symbol.
 */
public class ShortSaleSettingsMap extends HashMap implements DontObfuscate, MapOfXmlables {

  private static final Class[] ALL_SUPPORTED_CLASSES = new Class[]{ShortSaleSetting.class};

  /**
   * Transient, so it is not serialized with the entries; it is registered with the order manager
   * in removeSettled.
   */
  private final transient OrderListener m_orderWatcher =
      new OrderObserver();

  private static final LinePrinter DUMPER = new LinePrinter() {
    @Override
    public void print(String string) {
      Util.log(string);
    }
  };

  /**
   * Declares String symbol keys for the MapOfXmlables contract; getSupportedClasses limits values
   * to ShortSaleSetting.
   */
  @Override
  public Class getKeyType() {
    return String.class;
  }

  @Override
  public Class[] getSupportedClasses() {
    return ALL_SUPPORTED_CLASSES;
  }

  /**
   * Loops over a copied key array so entries can be removed mid-loop without a
   * ConcurrentModificationException, then registers the listener, so order-driven updates only
   * begin after this call.
   */
  public void removeSettled() {
    for (String key : (String[]) this.keySet().toArray(new String[0])) {
      ShortSaleSetting setting = getSetting(key);
      if (setting.isSettled()) {
        this.remove(key);
      }
    }
    getSession().getOrderManager().addOrderListener(m_orderWatcher);
  }

  private TradeSession getSession() {
    return TradeSession.getInstance();
  }

  public synchronized void removeSetting(ShortSaleSlot slot) {
    this.remove(slot.getSymbol());
  }

  /**
   * Replaces the stored setting with one built from a clone of the slot, keeping the old origin
   * and never lowering the old maximum.
   */
  public synchronized void updateSetting(ShortSaleSlot changedSlot, int increment) {
    ShortSaleSetting existingSetting = getSetting(changedSlot.getSymbol());
    ShortSaleSetting newSetting = new ShortSaleSetting((ShortSaleSlot) changedSlot.clone());
    int quantityDifference = changedSlot.getTotalQuantity() - changedSlot.getQuantity();

    // Example: old max 10, increment 50, total 20, quantity 20, available 0 gives 10+50-20-0+0 =
    // 40, then max(50, 40) = 50, then max(10, 50) = 50; negative availability counts as 0.
    newSetting.setMaxQuantity(Math.max(existingSetting.getMaxQuantity(), Math.max(increment, existingSetting.getMaxQuantity() + increment - changedSlot.getTotalQuantity() - Math.max(0, existingSetting.getAvailableQuantity()) + quantityDifference)));
    newSetting.setOrigin(existingSetting.getOrigin());
    this.put(changedSlot.getSymbol(), newSetting);
    // Sets used quantity from the working orders and raises the maximum if used exceeds it.
    recalculate(changedSlot.getSymbol(), changedSlot);
  }

  /**
   * A HashSet, so a combo matched by several legs is counted once.
   */
  private HashSet findOrders(String symbol) {
    HashSet orders = new HashSet();
    for (Order order : getSession().getOrderManager().getOrders()) {
      if (order.getShortSaleSlot() != null && Util.isEqual(order.getShortSaleSlot().getSymbol(), symbol)) {
        orders.add(order);
      } else if (order.isCombo()) {
        for (ShortSaleSlot slot : order.getComboInfo().getShortSaleSlots(order.getId())) {
          if (slot != null && Util.isEqual(symbol, slot.getSymbol())) {
            orders.add(order);
          }
        }
      }
    }
    return orders;
  }

  /**
   * Never returns null: a null identifier or absent key gives ShortSaleSetting.NULL, which callers
   * test with ==.
   */
  public synchronized ShortSaleSetting getSetting(String identifier) {
    ShortSaleSetting existingSetting = (identifier == null) ? ShortSaleSetting.NULL : (ShortSaleSetting) get(identifier);
    return (existingSetting != null) ? existingSetting : ShortSaleSetting.NULL;
  }

  public synchronized boolean applySetting(ShortSaleSlot slot) {
    ShortSaleSetting applicableSetting = getSetting(slot.getSymbol());
    if (applicableSetting == ShortSaleSetting.NULL) {
      return false;
    }
    // Example: available 30 plus slot quantity 20 is 50, below a required 60, so the locate is not
    // applied.
    if (applicableSetting.getAvailableQuantity() + slot.getQuantity() < slot.getRequiredQuantity()) {
      return false;
    }
    // Copies only the locate broker, id and source; the slot's quantities are left as they are.
    slot.setLocateBroker(applicableSetting.getSlot().getLocateBroker());
    slot.setLocateId(applicableSetting.getSlot().getLocateId());
    slot.setLocateSource(applicableSetting.getSlot().getLocateSource());
    return true;
  }

  private synchronized void updateForOrder(Order order) {
    // order was changed, settings and orders need to be recalculated.

    int quantityToSubtract = order.isCanceled() ? 0 : order.getQuantity() - order.getFilledQuantity();
    // Example: quantity 100 with 30 filled subtracts 70 from open use and removes 30 filled; a
    // canceled order subtracts nothing for its open part.
    int quantityToAdd = order.getFilledQuantity();
    if (order.isCombo()) {
      if (order.isShortSale()) {
        ShortSaleSlot[] legSlots = order.getComboInfo().getShortSaleSlots(order.getId());
        for (int i = 0; i < order.getContract().getComboLegs().size(); i++) {
          ComboLeg currentLeg = order.getContract().getComboLegs().getLeg(i);

          // Only legs with a slot and a leg action of 1 count, scaled by ratio: ratio 2 with 70
          // open subtracts 140.
          if (legSlots[i] != null && order.getComboInfo().getLegActions()[i] == 1) {
            applyQuantities(legSlots[i].getSymbol(),
                quantityToSubtract * currentLeg.getRatio(),
                quantityToAdd * currentLeg.getRatio());
          }
        }
      }
    } else if (order.getShortSaleSlot() != null && order.isShortSale()) {
      // Both figures go through computeAllocation, which can raise them to the allocated total or
      // hand them to the allocation calculator.
      quantityToSubtract = computeAllocation(order, quantityToSubtract);
      quantityToAdd = computeAllocation(order, quantityToAdd);
      applyQuantities(order.getShortSaleSlot().getSymbol(), quantityToSubtract, quantityToAdd);
    }
  }

  /**
   * Returns 0 for an order without a short-sale slot.
   */
  private int computeAllocation(Order order, int leftOverToSubtract) {
    if (order.getShortSaleSlot() != null) {
      int allocatedTo = 0;
      AllocationProfile profile = order.getAllocationProfile();
      if (profile != null) {
        for (Allocation allocation : (Iterable<Allocation>) profile.getAllocations()) {
          // Counts allocations of type '5', or locate allocations when the order's allocation type
          // is '5'.
          if (allocation.getType() == '5' || (allocation.isLocate() && order.getAllocationType() == '5')) {
            allocatedTo += allocation.getQuantity();
          }
        }
      }
      // Example: 100 requested with 150 allocated gives 150.
      leftOverToSubtract = Math.max(leftOverToSubtract, allocatedTo);
      // With an allocation group, the session's calculator decides the result from this value and
      // whether the order is complete.
      if (Util.isNotEmpty(order.getAccount().getAllocationGroup())) {
        final int leftOver = leftOverToSubtract;
        return getSession().getAllocationCalculator().computeLeftOver(order, new LeftOverSizeProvider() {
          @Override
          public int getLeftOverSize() {
            return leftOver;
          }

          @Override
          public boolean isComplete() {
            return order.isComplete();
          }
        });
      }
      return leftOverToSubtract;
    }
    return 0;
  }

  /**
   * The filled amount lowers used and maximum first; the open amount then lowers used only.
   */
  private void applyQuantities(String symbol, int orderDelta, int allocatedDelta) {
    reduceQuantity(symbol, allocatedDelta);
    adjustQuantity(symbol, orderDelta);
  }

  // Lowers both the used and the maximum quantity, clamping each at zero.
  private void reduceQuantity(String symbol, int amountToReduce) {
    ShortSaleSetting existingSetting = getSetting(symbol);
    if (existingSetting == ShortSaleSetting.NULL) {
      return;
    }

    // Example: used 40, max 100, reduce 50 gives used 0 after clamping and max 50.
    existingSetting.setUsedQuantity(existingSetting.getUsedQuantity() - amountToReduce);
    existingSetting.setMaxQuantity(existingSetting.getMaxQuantity() - amountToReduce);

    if (existingSetting.getUsedQuantity() < 0) {
      existingSetting.setUsedQuantity(0);
    }

    if (existingSetting.getMaxQuantity() < 0) {
      existingSetting.setMaxQuantity(0);
    }
  }

  // Lowers the used quantity; a negative result is added to the maximum quantity and the used quantity is reset to zero.
  private void adjustQuantity(String symbol, int amountToAdjust) {
    ShortSaleSetting existingSetting = getSetting(symbol);
    if (existingSetting == ShortSaleSetting.NULL) {
      return;
    }

    // Example: used 40, max 100, adjust 60 gives used -20, so max becomes 120 and used 0.
    existingSetting.setUsedQuantity(existingSetting.getUsedQuantity() - amountToAdjust);

    if (existingSetting.getUsedQuantity() < 0) {
      existingSetting.setMaxQuantity(existingSetting.getMaxQuantity() - existingSetting.getUsedQuantity());
      existingSetting.setUsedQuantity(0);
    }
  }

  /**
   * Not synchronized itself; each recalculate call takes the map's lock separately. A combo pairs
   * each leg's symbol with the same-index slot, which may be null.
   */
  public void onOrderChanged(Order order) {
    if (order.isCombo()) {
      ShortSaleSlot[] legSlots = order.getComboInfo().getShortSaleSlots(order.getId());
      for (int i = 0; i < order.getContract().getComboLegs().size(); i++) {
        recalculate(order.getContract().getComboLegs().getLeg(i).getLegContract().getSymbol(), legSlots[i]);
      }
    } else {
      recalculate(order.getSymbol(), order.getShortSaleSlot());
    }
  }

  /**
   * Creates the setting from the slot when absent, then sets used to the summed working quantity
   * and raises the maximum to match.
   */
  private synchronized void recalculate(final String symbol, ShortSaleSlot slot) {
    try {
      HashSet orders = findOrders(symbol);
      ShortSaleSetting setting = getSetting(symbol);
      boolean newSetting = false;
      if (setting == ShortSaleSetting.NULL && slot == null) {
        return;
      }
      if (setting == ShortSaleSetting.NULL) {
        setting = new ShortSaleSetting((ShortSaleSlot) slot.clone());
        // Stored under the slot's own symbol.
        this.put(slot.getSymbol(), setting);
        newSetting = true;
      }
      int quantity = 0;
      for (Iterator it = orders.iterator(); it.hasNext(); ) {
        Order o = (Order) it.next();
        quantity = quantity + quantityForSymbol(o, symbol);
      }
      setting.setUsedQuantity(quantity);
      // A new setting takes the used quantity as its maximum; an existing one is only raised,
      // never lowered.
      if (newSetting || setting.getMaxQuantity() < quantity) {
        setting.setMaxQuantity(quantity);
      }
    } catch (Exception e) {
      // Exceptions are logged and not passed on to the caller.
      Util.err(e);
    }
  }

  /**
   * Only working orders count; for a combo the first short-sale leg matching the symbol decides,
   * times its ratio.
   */
  private int quantityForSymbol(Order order, String symbol) {
    if (order.isWorking()) {
      if (order.isCombo()) {
        ShortSaleSlot[] legSlots = order.getComboInfo().getShortSaleSlots(order.getId());
        for (int i = 0; i < legSlots.length; i++) {
          ShortSaleSlot legSlot = legSlots[i];
          if (order.hasShortSaleLegs() && order.getComboInfo().getLegActions()[i] == 1) {
            if (legSlot != null && Util.isEqual(symbol, legSlot.getSymbol())) {
              ComboLeg comboLeg = order.getContract().getComboLegs().getLeg(i);
              return order.getQuantity() * comboLeg.getRatio();
            }
          }
        }
        return 0;
      }
      return computeAllocation(order, order.getQuantity());
    }
    return 0;
  }

  public void dump() {
    // Each dumped line goes to Util.log through DUMPER.
    MapDumper.dump(this, "Short Sale Settings: ", DUMPER);
  }

  private final class OrderObserver implements OrderListener {

    /**
     * One observer is shared by all orders, so every order reports to the same instance.
     */
    private final Observer m_observer; // we reuse the same observer instance

    private OrderObserver() {
      m_observer = new Observer() {
        public void update(Observable observable, Object obj) {
          if (obj instanceof Order) {
            onOrderChanged((Order) obj);
          } else {
            Util.warn("short sale update called with invalid class " + obj);
          }
        }
      };
    }

    public synchronized void registerObservers() {
      for (Order order : getSession().getOrderManager().getOrders()) {
        order.attachObserver(m_observer);
      }
    }

    public void onOrderAdded(Order order, boolean initial) {
      // Orders with a default id are not tracked.
      if (OrderIdUtil.isDefaultOrderId(order.getId())) {
        return; // Dont find default orders here.
      }
      // Inactive orders are neither observed nor counted.
      if (!order.isInactive()) {
        order.addObserver(m_observer);
        onOrderChanged(order);
      }
    }

    public synchronized void onOrderUpdated(Order o) {
      // Updates of inactive orders are ignored; active ones have their deltas applied through
      // updateForOrder.
      if (o.isInactive()) {
        return;
      }
      updateForOrder(o);
    }
  }

}
