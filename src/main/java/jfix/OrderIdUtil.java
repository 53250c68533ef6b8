package jfix;

public final class OrderIdUtil {

  private OrderIdUtil() {
  }

  // Default orders are presets that are never sent, so they carry no id.
  public static boolean isDefaultOrderId(int id) {
    return id == 0;
  }
}
