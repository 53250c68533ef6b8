/*
 * Prints errors to standard error: error gives the message line then the trace, logException only
 * the trace.
 */
package jutils;

public final class Log {

  private Log() {
  }

  public static void error(String message, Throwable throwable) {
    System.err.println(message);
    throwable.printStackTrace();
  }

  public static void logException(Throwable throwable) {
    throwable.printStackTrace();
  }
}
