/*
 * Wraps another descriptor and reports that descriptor's name, so a registry files the wrapper
 * under the wrapped name.
 */
package hmdscore.indicator;

import com.ib.support.indicator.IIndicatorDescriptor;

public class CustomIndicatorDescriptor implements IIndicatorDescriptor {

  private final IIndicatorDescriptor m_indicator;

  public CustomIndicatorDescriptor(String pluginName, IIndicatorDescriptor indicator) {
    m_indicator = indicator;
  }

  @Override
  public String getName() {
    return m_indicator.getName();
  }
}
