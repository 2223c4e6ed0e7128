package com.dortavio.thai.hilo;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.shark.en.texas";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "entexas";
  public static final int VERSION_CODE = 172;
  public static final String VERSION_NAME = "1.7.2";
}
