/*
 * Single process-wide session, created eagerly, that owns one order manager, one allocation
 * calculator, the features and the SLB permission flag; every getInstance call returns this same
 * object, so state set by one caller, tests included, reaches all.
 */
package jclient;

import feature.Features;

public class TradeSession {

  private static final TradeSession INSTANCE = new TradeSession();

  private final OrderManager m_orderManager = new OrderManager();
  private final AllocationCalculator m_allocationCalculator = new AllocationCalculator();
  private final Features m_features = new Features();
  // The account's permission for securities lending and borrowing.
  private volatile boolean m_slbEnabled;

  private TradeSession() {
  }

  public static TradeSession getInstance() {
    return INSTANCE;
  }

  public OrderManager getOrderManager() {
    return m_orderManager;
  }

  public AllocationCalculator getAllocationCalculator() {
    return m_allocationCalculator;
  }

  public Features getFeatures() {
    return m_features;
  }

  public boolean isSlbEnabled() {
    return m_slbEnabled;
  }

  public void setSlbEnabled(boolean slbEnabled) {
    m_slbEnabled = slbEnabled;
  }
}
