package jfix;

// The same numbers as the version in pom.xml.
public final class BuildInfo {

  public static final int MAJOR_VERSION = 1;
  public static final int MINOR_VERSION = 0;

  private BuildInfo() {
  }
}
