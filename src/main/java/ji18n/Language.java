/*
 * Reads texts from the ji18n.language bundle, loaded once; an unknown key throws
 * MissingResourceException.
 */
package ji18n;

import java.util.ResourceBundle;

public final class Language {

  private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("ji18n.language");

  private Language() {
  }

  public static String getText(String key) {
    return BUNDLE.getString(key);
  }
}
