/*
 * An empty marker interface that declares no methods at all.
 */
package jxmlable;

public interface DontObfuscate {
}
