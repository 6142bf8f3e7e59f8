package com.nortara.mcqtemplate;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.nortara.mcqstd10sc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Std10SC";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.3";
}
