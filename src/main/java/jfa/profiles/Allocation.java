/*
 * One allocation line with a type character, a locate flag and a quantity, all fixed once built.
 */
package jfa.profiles;

public class Allocation {

  private final char m_type;
  private final boolean m_locate;
  private final int m_quantity;

  public Allocation(char type, boolean locate, int quantity) {
    m_type = type;
    m_locate = locate;
    m_quantity = quantity;
  }

  public char getType() {
    return m_type;
  }

  public boolean isLocate() {
    return m_locate;
  }

  public int getQuantity() {
    return m_quantity;
  }
}
