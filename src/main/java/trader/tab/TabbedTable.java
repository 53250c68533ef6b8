package trader.tab;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

public class TabbedTable extends JTabbedPane {

  // DEFAULT, the only position, puts the view at the end.
  public void addView(JComponent view, TabPosition position) {
    addTab(view.getName(), view);
  }
}
