/*
 * createView builds a fresh SlbView on every call, never reusing one.
 */
package feature.slb;

import belvalio.MainContent;

public class SlbFeature {

  public SlbView createView(MainContent content) {
    return new SlbView();
  }
}
