/*
 * Fixed facts about a symbol: its security type and its SLB eligibility, which SLB rate displays
 * need along with the session's permission.
 */
package jclient;

public class SymbolInfo {

  private final SecurityType m_securityType;
  private final boolean m_slbEligible;

  public SymbolInfo(SecurityType securityType, boolean slbEligible) {
    m_securityType = securityType;
    m_slbEligible = slbEligible;
  }

  public SecurityType getSecurityType() {
    return m_securityType;
  }

  public boolean isSlbEligible() {
    return m_slbEligible;
  }
}
