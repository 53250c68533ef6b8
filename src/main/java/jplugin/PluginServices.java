/*
 * Holds the one indicator registry that PluginHost exposes through getServices.
 */
package jplugin;

import hmdscore.indicator.IndicatorRegistry;

public class PluginServices {
	private final IndicatorRegistry indicatorRegistry = new IndicatorRegistry();

	public IndicatorRegistry getIndicatorRegistry() {
		return indicatorRegistry;
	}
}
