/*
 * Checks that wrap builds "Error parsing the settings of Layout: bad value" from the component
 * name and the cause's message, and keeps the very cause object.
 */
package belvalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SettingsParseExceptionTest {

  @Test
  public void wrapFillsComponentAndCauseIntoLanguageText() {
    Exception cause = new IllegalStateException("bad value");
    SettingsParseException e = SettingsParseException.wrap("Layout", cause);
    assertEquals("Error parsing the settings of Layout: bad value", e.getMessage());
    assertSame(cause, e.getCause());
  }
}
