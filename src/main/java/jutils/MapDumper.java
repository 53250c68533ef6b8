/*
 * Prints a title line, then one "key = value" line for each entry in the map's iteration order.
 */
package jutils;

import java.util.Map;

public final class MapDumper {

  private MapDumper() {
  }

  public static void dump(Map<?, ?> map, String title, LinePrinter printer) {
    printer.print(title);
    for (Map.Entry<?, ?> entry : map.entrySet()) {
      printer.print(entry.getKey() + " = " + entry.getValue());
    }
  }
}
