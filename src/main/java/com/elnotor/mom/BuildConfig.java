package com.elnotor.mom;

/**
 * The build's constants that the code reads (an Android build would generate this class).
 */
public final class BuildConfig {
  public static final String FLAVOR = "live";
}
