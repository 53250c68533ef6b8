package belvalio;

import ji18n.Language;

import jutils.Util;

/**
 * Signals that a specified component (or the application) could not parse the settings of a convention
 */
public class SettingsParseException extends Exception {

  /**
   * Creates a new instance of SettingsParseException
   *
   * @param msg     a description of what went wrong
   * @param root_ex the originating exception
   */
  private SettingsParseException(String msg, Throwable root_ex) {
    // Private so that every instance carries the standardized message built by wrap.
    super(msg, root_ex);
  }

  /**
   * Create exception instance with a standardized parsing error message including the component to parse
   *
   * @param component name of component where an error occurred during parsing
   * @param root_ex   the originating exception
   * @return a new instance
   */
  public static SettingsParseException wrap(String component, Throwable root_ex) {
    // The localized template gets the component name and the cause's message, so root_ex must not
    // be null.
    String message = Util.format(Language.getText("error_parsing_settings"),
                               component, root_ex.getMessage());
    return new SettingsParseException(message, root_ex);
  }

}
