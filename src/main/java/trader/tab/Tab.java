/*
 * Tab settings held as the given Properties object itself, not a copy.
 */
package trader.tab;

import java.util.Properties;

public class Tab {

  private final Properties m_properties;

  public Tab(Properties properties) {
    m_properties = properties;
  }

  public Properties getProperties() {
    return m_properties;
  }
}
