/*
 * Abstract major and minor version pair printed as "major.minor", with subclasses naming their
 * type through getTypeName.
 */
package belvalio;

public abstract class WindowsSettingsVersion {

  private final int m_major;
  private final int m_minor;

  public WindowsSettingsVersion(int major, int minor) {
    m_major = major;
    m_minor = minor;
  }

  public abstract String getTypeName();

  @Override
  public String toString() {
    return m_major + "." + m_minor;
  }
}
