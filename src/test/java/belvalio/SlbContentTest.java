/*
 * Checks that SlbContent, once loaded from a Tab and built with createContent, adds an "SLB" tab
 * holding an SlbView and keeps the session it was given. It also checks that isHidden turns true
 * when the tab's "hidden" property is set or when the session's SLB flag is off.
 */
package belvalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import feature.slb.SlbView;

import java.util.Properties;

import jclient.TradeSession;

import org.junit.Test;

import trader.tab.Tab;
import trader.tab.TabbedTable;

public class SlbContentTest {

  private final TradeSession m_session = TradeSession.getInstance();

  /**
   * Turns SLB on before building, because the second test turns it off on the same session object,
   * so only the tab properties decide the starting state.
   */
  private SlbContent created(Properties properties) {
    m_session.setSlbEnabled(true);
    SlbContent content = new SlbContent();
    content.load(new Tab(properties));
    content.createContent(m_session, new TabbedTable());
    return content;
  }

  @Test
  public void createContentAddsTheSlbViewAsATab() {
    SlbContent content = new SlbContent();
    content.load(new Tab(new Properties()));
    TabbedTable tabs = new TabbedTable();
    content.createContent(m_session, tabs);
    assertEquals("SLB", tabs.getTitleAt(0));
    assertTrue(tabs.getComponentAt(0) instanceof SlbView);
    assertSame(m_session, content.getSession());
  }

  @Test
  public void hiddenByTheTabOrWhileSlbIsDisabled() {
    Properties hidden = new Properties();
    hidden.setProperty("hidden", "true");
    assertTrue(created(hidden).isHidden());
    SlbContent shown = created(new Properties());
    assertFalse(shown.isHidden());
    // isHidden follows the session's current flag: turning SLB off after creation hides content
    // that was shown, with no reload.
    m_session.setSlbEnabled(false);
    assertTrue(shown.isHidden());
  }
}
