/*
 * Order account that holds only an allocation group name, which may be null.
 */
package jclient;

public class Account {

  private final String m_allocationGroup;

  public Account(String allocationGroup) {
    m_allocationGroup = allocationGroup;
  }

  public String getAllocationGroup() {
    return m_allocationGroup;
  }
}
