package com.torvavex.busurbano;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torvavex.busurbano";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.8.0 A";
  public static final int VERSION_CODE = 24;
  public static final String MAPS_API_KEY = "YOUR_MAPS_API_KEY";
}
