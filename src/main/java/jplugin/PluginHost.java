/*
 * Hosts plugins: it owns the plugin services and the indicator loader, start asks that loader to
 * install its indicators, and install loads each plugin class through its descriptor's class
 * loader.
 */
package jplugin;

import com.ib.support.plugin.IPlugin;

import feature.selector.Selector;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jplugin.descriptor.PluginDescriptor;

public class PluginHost {
	private final PluginServices services = new PluginServices();
	private final Map<String, PluginDescriptor> descriptors = new ConcurrentHashMap<>();
	private final IndicatorPluginLoader indicatorPluginLoader;

	public PluginHost(Selector selector) {
		indicatorPluginLoader = new IndicatorPluginLoader(this, selector);
	}

	public PluginServices getServices() {
		return services;
	}

	public IndicatorPluginLoader getIndicatorPluginLoader() {
		return indicatorPluginLoader;
	}

	public void start() {
		indicatorPluginLoader.installIbIndicators();
	}

	public PluginDescriptor getPluginDescriptor(String pluginClassName) {
		return descriptors.get(pluginClassName);
	}

	public void install(String pluginClassName, PluginDescriptor descriptor) throws Exception {
		// Registered before loading, so getPluginDescriptor already finds it during onLoad and
		// onInstall, and it stays registered even if loading throws.
		descriptors.put(pluginClassName, descriptor);
		// The class needs an accessible no-argument constructor and must implement IPlugin.
		IPlugin plugin = (IPlugin)descriptor.loadClass(pluginClassName).getDeclaredConstructor().newInstance();
		plugin.onLoad(this);
		plugin.onInstall(this);
	}
}
