/*
 * Loads classes by name through the class loader given at construction; an unknown name throws
 * ClassNotFoundException.
 */
package jplugin.descriptor;

public class PluginDescriptor {
	private final ClassLoader classLoader;

	public PluginDescriptor(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}

	public Class loadClass(String className) throws ClassNotFoundException {
		return classLoader.loadClass(className);
	}
}
