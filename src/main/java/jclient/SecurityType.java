/*
 * Security kinds, of which only BOND reports a face value.
 */
package jclient;

public enum SecurityType {
  STK, BOND;

  public boolean hasFaceValue() {
    return this == BOND;
  }
}
