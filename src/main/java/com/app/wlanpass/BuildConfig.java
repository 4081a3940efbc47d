package com.app.wlanpass;

/** What the Android build generates for the app module; {@code cp} is the channel (UMENG_CHANNEL). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.app.wlanpass";
    public static final String cp = "DA017";
}
