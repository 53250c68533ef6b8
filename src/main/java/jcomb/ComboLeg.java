/*
 * One leg of a combo: its contract and its ratio, both fixed at construction.
 */
package jcomb;

import jclient.Contract;

public class ComboLeg {

  private final Contract m_legContract;
  private final int m_ratio;

  public ComboLeg(Contract legContract, int ratio) {
    m_legContract = legContract;
    m_ratio = ratio;
  }

  public int getRatio() {
    return m_ratio;
  }

  public Contract getLegContract() {
    return m_legContract;
  }
}
