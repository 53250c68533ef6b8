package belvalio;

import jfix.BuildInfo;

public class SettingsVersion extends WindowsSettingsVersion {

  public SettingsVersion() {
    // The no-argument form yields version 0.0.
    this(0, 0);
  }

  public SettingsVersion(int version_major, int version_minor) {
    super(version_major, version_minor);
  }

  /**
   * Creates the version of the running build.
   *
   * @return the settings version
   */
  public static SettingsVersion current() {
    // Settings built here record the major and minor numbers of the running build.
    return new SettingsVersion(BuildInfo.MAJOR_VERSION, BuildInfo.MINOR_VERSION);
  }

  @Override
  public String getTypeName() {
    return "SettingsVersion";
  }

}
