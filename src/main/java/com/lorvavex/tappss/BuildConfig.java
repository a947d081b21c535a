package com.lorvavex.tappss;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorvavex.tappss";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 13628;
  public static final String VERSION_NAME = "0.997.3";
}
