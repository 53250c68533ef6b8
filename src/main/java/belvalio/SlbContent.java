/*
 * Main tab content that builds the session's SLB view, adds it at the default tab position and
 * attaches the session to its table and model; the tab is also hidden whenever SLB is disabled.
 */
package belvalio;

import feature.slb.SlbView;

import jclient.TradeSession;

import trader.tab.Tab;
import trader.tab.TabPosition;
import trader.tab.TabbedTable;

public class SlbContent extends MainContent {

    @Override
    public void load(Tab t) {
        load(t.getProperties());
    }

    @Override
    public void createContent(TradeSession tradeSession, TabbedTable tabbedTable) {
        SlbView view = tradeSession.getFeatures().getSlbFeature().createView(this);
        tabbedTable.addView(view, TabPosition.DEFAULT);
        attach( tradeSession, view.getTable(), view.getTable().getModel());
    }

    @Override
    public boolean isHidden() {
        // Rechecked on each call, so the tab hides as soon as the session disables SLB.
        return super.isHidden() || !getSession().isSlbEnabled();
    }
}
