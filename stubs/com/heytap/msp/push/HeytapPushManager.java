// Stand-in for Heytap (OPPO) push com.heytap.msp.push.HeytapPushManager: push is supported where the Heytap push service is
// installed; registering is local (the push server cannot be had) and hands the registration id to the callback.
package com.heytap.msp.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    private static Context sContext;

    public static void init(Context context, boolean needLog) {
        sContext = context.getApplicationContext();
    }

    public static boolean isSupportPush(Context context) {
        for (String pkg : new String[]{"com.heytap.mcs", "com.coloros.mcs"}) {
            try {
                context.getPackageManager().getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        SharedPreferences sp = context.getSharedPreferences("heytap_push", Context.MODE_PRIVATE);
        String registerId = sp.getString("register_id_" + appKey, null);
        if (registerId == null) {
            registerId = "OPPO_" + UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("register_id_" + appKey, registerId).apply();
        }
        // The callback runs synchronously inside register, always with code 0 whatever key or
        // secret is given; the real SDK answers later, from its service.
        callback.onRegister(0, registerId);
    }

    /** The push service's notification prompt stands here as the app's notification settings page. */
    public static void requestNotificationPermission() {
        if (sContext == null) return;
        sContext.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, sContext.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
