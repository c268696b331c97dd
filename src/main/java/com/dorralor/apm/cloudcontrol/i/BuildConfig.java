package com.dorralor.apm.cloudcontrol.i;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String LIBRARY_PACKAGE_NAME = "com.dorralor.apm.cloudcontrol.i";

  public static final boolean LIBRARY_DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0.3-alpha01";

  public static final String VERSION_NAME_FULL = "1.0.3-alpha01-release";

  public static final boolean QA_BUILD = false;
}
