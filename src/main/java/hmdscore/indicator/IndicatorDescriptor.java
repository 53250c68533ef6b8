/*
 * Describes an indicator by the fully qualified name of its runtime class, so two indicators of
 * one class share one registry name.
 */
package hmdscore.indicator;

import com.ib.support.indicator.IBIndicator;
import com.ib.support.indicator.IIndicatorDescriptor;

public class IndicatorDescriptor implements IIndicatorDescriptor {

  private final String m_name;

  public IndicatorDescriptor(String pluginName, IBIndicator indicator) {
    m_name = indicator.getClass().getName();
  }

  @Override
  public String getName() {
    return m_name;
  }
}
