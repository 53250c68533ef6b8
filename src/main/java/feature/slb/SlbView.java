/*
 * Panel named "SLB" with its one table in a scroll pane filling the center; TabbedTable.addView
 * uses that name as the tab title.
 */
package feature.slb;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class SlbView extends JPanel {

  private final JTable m_table = new JTable();

  public SlbView() {
    super(new BorderLayout());
    setName("SLB");
    add(new JScrollPane(m_table));
  }

  public JTable getTable() {
    return m_table;
  }
}
