/*
 * Receives text one line at a time, as MapDumper prints it.
 */
package jutils;

public interface LinePrinter {

  void print(String string);
}
