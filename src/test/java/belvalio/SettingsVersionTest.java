/*
 * Checks that versions print as major.minor: 0.0 from the no-argument constructor, 3.7 from 3 and
 * 7, and current() matching BuildInfo.
 */
package belvalio;

import static org.junit.Assert.assertEquals;

import jfix.BuildInfo;

import org.junit.Test;

public class SettingsVersionTest {

  @Test
  public void versionsReadAsMajorDotMinor() {
    assertEquals("0.0", new SettingsVersion().toString());
    assertEquals("3.7", new SettingsVersion(3, 7).toString());
    assertEquals(BuildInfo.MAJOR_VERSION + "." + BuildInfo.MINOR_VERSION, SettingsVersion.current().toString());
  }
}
