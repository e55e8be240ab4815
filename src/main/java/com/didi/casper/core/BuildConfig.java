package com.didi.casper.core;

public final class BuildConfig {
  public static final String CASPER_PACKAGE = "com.didi.casper.core";
  public static final boolean IS_DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
