/*
 * Loads indicators into the host's indicator registry. The built-in indicator plugin is created by
 * class name and taken through onLoad and then onInstall. Indicator classes or custom descriptors
 * from a plugin are registered or removed. createIndicatorUI finds an indicator class through the
 * named plugin's descriptor when the host knows that plugin, and through Class.forName otherwise;
 * addIndicatorClass builds on it.
 */
package jplugin;

import com.ib.support.indicator.IBIndicator;
import com.ib.support.indicator.IIndicatorDescriptor;
import com.ib.support.indicator.IIndicatorUI;
import com.ib.support.plugin.IPlugin;

import feature.selector.Selector;

import hmdscore.indicator.CustomIndicatorDescriptor;
import hmdscore.indicator.IndicatorDescriptor;

import jplugin.descriptor.PluginDescriptor;

import jutils.Log;

public class IndicatorPluginLoader {
	private static final String indicatorPluginClass = "com.ib.indicators.b";
	private static final String chartPluginClass = "com.ib.chart.ChartPlugin";

	private final PluginHost host;
	private final Selector selector;

	public IndicatorPluginLoader(PluginHost host, Selector selector) {
		this.host = host;
		this.selector = selector;
	}

	/**
	 * Failures are logged rather than thrown, so a missing indicator plugin leaves the registry
	 * without the built-in indicators.
	 */
	void installIbIndicators() {
		try {
			// the built-in indicator plugin is loaded reflectively by class name
			IPlugin plugin = (IPlugin)Class.forName(indicatorPluginClass).newInstance();
			plugin.onLoad(host);
			plugin.onInstall(host);
		} catch(Exception e) {
			Log.error("Error loading IB indicators", e);
		}
	}

	public void addIndicatorClass(IPlugin indicatorPlugin, Class indicatorClass) throws Exception {
		IIndicatorUI ibIndicator = createIndicatorUI(indicatorPlugin.getClass().getName(), indicatorClass.getName());
		// The created indicator must be an IBIndicator, otherwise this cast throws to the caller.
		IndicatorDescriptor indicatorDescr = new IndicatorDescriptor(null, (IBIndicator)ibIndicator);
		host.getServices().getIndicatorRegistry().add(indicatorDescr, true);
	}

	public void addCustomIndicator(IPlugin indicatorPlugin, IIndicatorDescriptor indicator) throws Exception {
		// The descriptor records the plugin's class name alongside the supplied indicator.
		CustomIndicatorDescriptor descriptor = new CustomIndicatorDescriptor(indicatorPlugin.getClass().getName(),
				indicator);
		host.getServices().getIndicatorRegistry().add(descriptor, false);
	}

	public void removeIndicatorClass(Class indicatorClass) {
		// The lookup key is the fully qualified name of the indicator class.
		IIndicatorDescriptor indicator = host.getServices().getIndicatorRegistry().find(indicatorClass.getName());
		host.getServices().getIndicatorRegistry().remove(indicator);
	}

	public IIndicatorUI createIndicatorUI(String indicatorPluginName, String indicatorName) {
		IIndicatorUI result = null;
		try {
			PluginDescriptor pd = host.getPluginDescriptor(indicatorPluginName);
			// without a plugin descriptor the indicator class is taken from the application's class path
			if (pd == null)
				result = (IBIndicator)Class.forName(indicatorName).newInstance();
			else
				result = (IIndicatorUI)pd.loadClass(indicatorName).newInstance();
		} catch(Exception e) {
			// Any failure to load or instantiate the class is only logged, and null is returned.
			Log.logException(e);
		}
		return result;
	}

}
