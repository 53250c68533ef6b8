/*
 * Concurrent name-to-descriptor table for indicators, keyed by each descriptor's getName.
 */
package hmdscore.indicator;

import com.ib.support.indicator.IIndicatorDescriptor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IndicatorRegistry {

  private final Map<String, IIndicatorDescriptor> m_descriptors = new ConcurrentHashMap<>();

  // Without replace, a descriptor already registered under the name stays.
  public void add(IIndicatorDescriptor descriptor, boolean replace) {
    if (replace) {
      m_descriptors.put(descriptor.getName(), descriptor);
    } else {
      m_descriptors.putIfAbsent(descriptor.getName(), descriptor);
    }
  }

  public IIndicatorDescriptor find(String name) {
    // Null for an unknown name; a null name throws, as ConcurrentHashMap allows no null keys.
    return m_descriptors.get(name);
  }

  public void remove(IIndicatorDescriptor descriptor) {
    if (descriptor != null) {
      // Removes only while the name still maps to this descriptor, so one that has replaced it
      // survives.
      m_descriptors.remove(descriptor.getName(), descriptor);
    }
  }
}
