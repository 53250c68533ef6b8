/*
 * Fixed-size list of allocations; Arrays.asList writes through to the given array and rejects adds
 * and removes.
 */
package jfa.profiles;

import java.util.Arrays;
import java.util.List;

public class AllocationProfile {

  private final List<Allocation> m_allocations;

  public AllocationProfile(Allocation... allocations) {
    m_allocations = Arrays.asList(allocations);
  }

  public List getAllocations() {
    return m_allocations;
  }
}
