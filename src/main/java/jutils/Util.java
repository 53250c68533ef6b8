/*
 * Static helpers: MessageFormat formatting, printing to standard output or error, null-tolerant
 * equality and a non-empty string check.
 */
package jutils;

import java.text.MessageFormat;
import java.util.Objects;

public final class Util {

  private Util() {
  }

  public static String format(String pattern, Object... arguments) {
    // MessageFormat rules apply: a single quote starts quoted text, so it's {0} prints as its {0}.
    return MessageFormat.format(pattern, arguments);
  }

  public static void log(String message) {
    System.out.println(message);
  }

  public static void warn(String message) {
    System.err.println(message);
  }

  public static void err(Throwable throwable) {
    throwable.printStackTrace();
  }

  public static boolean isEqual(Object a, Object b) {
    return Objects.equals(a, b);
  }

  public static boolean isNotEmpty(String string) {
    // False for both null and the empty string.
    return string != null && !string.isEmpty();
  }
}
