/*
 * Abstract base for tab contents: subclasses load from a tab and build into a tabbed table, while
 * this class keeps the hidden flag and the attached session.
 */
package belvalio;

import java.util.Properties;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import jclient.TradeSession;

import trader.tab.Tab;
import trader.tab.TabbedTable;

public abstract class MainContent {

  private boolean m_hidden;
  private TradeSession m_session;

  public abstract void load(Tab tab);

  public void load(Properties properties) {
    // parseBoolean is true only for "true" in any case, so a missing key leaves the content shown.
    m_hidden = Boolean.parseBoolean(properties.getProperty("hidden"));
  }

  public abstract void createContent(TradeSession session, TabbedTable tabbedTable);

  public boolean isHidden() {
    return m_hidden;
  }

  protected void attach(TradeSession session, JTable table, TableModel model) {
    m_session = session;
  }

  public TradeSession getSession() {
    return m_session;
  }
}
