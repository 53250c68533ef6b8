/*
 * Holds the one SlbFeature each Features instance creates at construction.
 */
package feature;

import feature.slb.SlbFeature;

public class Features {

  private final SlbFeature m_slbFeature = new SlbFeature();

  public SlbFeature getSlbFeature() {
    return m_slbFeature;
  }
}
