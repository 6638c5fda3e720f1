package com.weldelin.itdolan31.crystalpad;

/**
 * Build constants that Gradle's buildConfigField wrote; the Maven build keeps them here.
 */
public final class BuildConfig {
    public static final String APP_LINK = "https://example.com/crystalpad";
}
