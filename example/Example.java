/*
 * Runs a console walk-through: prints the settings version and a wrapped parse error, follows
 * short-sale locates through orders in the shared session, lists the size displays that fit a
 * stock and a bond, looks up indicators through a plugin host, and shows the SLB tab in a frame on
 * the Swing event thread. The session is a singleton, so whatever is set on it here is seen by
 * every step after.
 */
package example;

import belvalio.SettingsParseException;
import belvalio.SettingsVersion;
import belvalio.ShortSaleSettingsMap;
import belvalio.SizeDisplayType;
import belvalio.SlbContent;

import com.ib.support.indicator.IIndicatorDescriptor;

import feature.selector.Selector;

import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jclient.Contract;
import jclient.Order;
import jclient.SecurityType;
import jclient.ShortSaleSlot;
import jclient.SymbolInfo;
import jclient.TradeSession;

import jplugin.PluginHost;

import trader.tab.Tab;
import trader.tab.TabbedTable;

public class Example {

  public static void main(String[] args) throws Exception {
    System.out.println("settings version " + SettingsVersion.current());
    System.out.println(SettingsParseException.wrap("Layout", new IllegalArgumentException("no such column")).getMessage());

    TradeSession session = TradeSession.getInstance();
    // Set before the display checks, since the SLB rate types apply only while this permission is
    // on.
    session.setSlbEnabled(true);
    ShortSaleSettingsMap settings = new ShortSaleSettingsMap();
    ShortSaleSlot located = new ShortSaleSlot("XYZ", 500, 0, 0);
    located.setLocateId("LOC-1");
    settings.updateSetting(located, 500);
    settings.removeSettled();
    Order order = new Order(1, new Contract("XYZ"), 200);
    order.setShortSale(true);
    order.setShortSaleSlot(new ShortSaleSlot("XYZ", 200, 200, 200));
    session.getOrderManager().addOrder(order);
    order.setFilledQuantity(50);
    session.getOrderManager().updateOrder(order);
    ShortSaleSlot fits = new ShortSaleSlot("XYZ", 100, 100, 100);
    // Prints whether a slot needing 100 fits and, when it does, the locate id copied onto it.
    System.out.println("slot of 100 applies: " + settings.applySetting(fits) + ", locate " + fits.getLocateId());
    System.out.println("slot of 900 applies: " + settings.applySetting(new ShortSaleSlot("XYZ", 900, 0, 900)));
    settings.dump();

    SymbolInfo[] symbols = {new SymbolInfo(SecurityType.STK, true), new SymbolInfo(SecurityType.BOND, false)};
    SizeDisplayType[] types = {SizeDisplayType.NORMAL, SizeDisplayType.FACE_VALUE_LONG, SizeDisplayType.FACE_VALUE_SHORT,
        SizeDisplayType.SLB_REBATE_RATE, SizeDisplayType.SLB_FEE_RATE};
    for (SymbolInfo symbol : symbols) {
      for (SizeDisplayType type : types) {
        // Only the types whose isApplicable accepts the symbol are printed, each with the class
        // createDisplay returns.
        if (type.isApplicable(symbol)) {
          System.out.println(symbol.getSecurityType() + ": " + type + " shows " + type.createDisplay(symbol).getClass().getSimpleName());
        }
      }
    }

    PluginHost host = new PluginHost(new Selector());
    host.start();
    host.getIndicatorPluginLoader().addCustomIndicator(new com.ib.indicators.b(), () -> "Moving average");
    for (String name : new String[]{"com.ib.indicators.b$StandInIndicator", "Moving average", "Unknown"}) {
      // find returns null for any name never registered, printed as not found.
      IIndicatorDescriptor found = host.getServices().getIndicatorRegistry().find(name);
      System.out.println("indicator " + name + ": " + (found == null ? "not found" : found.getClass().getSimpleName()));
    }

    // invokeAndWait runs this on the event thread and blocks main until it ends; an exception
    // inside reaches main wrapped.
    SwingUtilities.invokeAndWait(() -> {
      SlbContent content = new SlbContent();
      content.load(new Tab(new Properties()));
      TabbedTable tabs = new TabbedTable();
      content.createContent(session, tabs);
      JFrame frame = new JFrame("SLB");
      frame.add(tabs);
      frame.setSize(400, 300);
      frame.setVisible(true);
      // getTitleAt(0) throws unless createContent has added a tab.
      System.out.println("tab " + tabs.getTitleAt(0) + " shown, hidden: " + content.isHidden());
      frame.dispose();
    });
  }
}
