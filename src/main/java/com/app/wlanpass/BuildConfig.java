package com.app.wlanpass;

/** What the Android build generates for the app module; {@code cp} is the channel (UMENG_CHANNEL). */
public final class BuildConfig {
    public static final String cp = "DA017";
}
