/*
 * Checks IndicatorPluginLoader through a PluginHost: indicator classes go into the host's
 * IndicatorRegistry under their class name, custom indicators go in under the name they supply,
 * and removal takes entries out. Starting the host or installing plugin b runs b.onInstall, which
 * adds b.StandInIndicator through the same loader. The host, loader and registry are instance
 * fields, so JUnit builds fresh ones for each test.
 */
package jplugin;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ib.indicators.b;
import com.ib.support.indicator.IBIndicator;
import com.ib.support.indicator.IIndicatorDescriptor;

import feature.selector.Selector;

import hmdscore.indicator.CustomIndicatorDescriptor;
import hmdscore.indicator.IndicatorDescriptor;
import hmdscore.indicator.IndicatorRegistry;

import java.util.ArrayList;
import java.util.List;

import jplugin.descriptor.PluginDescriptor;

import org.junit.Test;

public class IndicatorPluginLoaderTest {

	/**
	 * Smallest IBIndicator subclass the loader accepts; String and Integer below act as classes it
	 * must reject or never saw.
	 */
	public static class Custom extends IBIndicator {
	}

	private final PluginHost host = new PluginHost(new Selector());
	private final IndicatorPluginLoader loader = host.getIndicatorPluginLoader();
	private final IndicatorRegistry registry = host.getServices().getIndicatorRegistry();

	@Test
	public void startInstallsTheBuiltInIndicators() {
		host.start();
		assertTrue(registry.find(b.StandInIndicator.class.getName()) instanceof IndicatorDescriptor);
	}

	@Test
	public void addsAndRemovesIndicatorClasses() throws Exception {
		loader.addIndicatorClass(new b(), Custom.class);
		assertTrue(registry.find(Custom.class.getName()) instanceof IndicatorDescriptor);
		try {
			// A class that is not an IBIndicator makes addIndicatorClass throw and leaves no
			// registry entry.
			loader.addIndicatorClass(new b(), String.class);
			fail();
		} catch(Exception expected) {
			assertNull(registry.find(String.class.getName()));
		}
		// Removing a class that was never added leaves Custom registered.
		loader.removeIndicatorClass(Integer.class);
		assertTrue(registry.find(Custom.class.getName()) != null);
		loader.removeIndicatorClass(Custom.class);
		assertNull(registry.find(Custom.class.getName()));
	}

	@Test
	public void customIndicatorKeepsAnExistingName() throws Exception {
		loader.addCustomIndicator(new b(), () -> "Custom");
		IIndicatorDescriptor first = registry.find("Custom");
		assertTrue(first instanceof CustomIndicatorDescriptor);
		// A second custom indicator with the same name keeps the first descriptor rather than
		// replacing it.
		loader.addCustomIndicator(new b(), () -> "Custom");
		assertSame(first, registry.find("Custom"));
	}

	@Test
	public void indicatorClassesComeFromTheInstalledPluginsLoader() throws Exception {
		List<String> asked = new ArrayList<>();
		// Records each class name it is asked for before delegating, so the test can show that
		// install resolves the plugin's indicator classes through the descriptor's loader.
		ClassLoader pluginLoader = new ClassLoader(getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				asked.add(name);
				return super.loadClass(name, resolve);
			}
		};
		host.install(b.class.getName(), new PluginDescriptor(pluginLoader));
		assertTrue(asked.contains(b.StandInIndicator.class.getName()));
		assertTrue(registry.find(b.StandInIndicator.class.getName()) != null);
		// createIndicatorUI builds an instance of the named class, and returns null for a name
		// that can't be loaded.
		assertTrue(loader.createIndicatorUI("none", Custom.class.getName()) instanceof Custom);
		assertNull(loader.createIndicatorUI("none", "no.such.Indicator"));
	}
}
