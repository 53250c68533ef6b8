/*
 * Fixed array of combo legs read by index; an index outside 0 to size()-1 throws.
 */
package jcomb;

public class ComboLegs {

  private final ComboLeg[] m_legs;

  public ComboLegs(ComboLeg... legs) {
    m_legs = legs;
  }

  public int size() {
    return m_legs.length;
  }

  public ComboLeg getLeg(int index) {
    return m_legs[index];
  }
}
