/*
 * Empty class with no state; PluginHost hands one to its indicator loader.
 */
package feature.selector;

public class Selector {
}
