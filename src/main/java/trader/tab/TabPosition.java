/*
 * Tab positions, where DEFAULT is the only one.
 */
package trader.tab;

public enum TabPosition {
  DEFAULT
}
