// Stand-in for Huawei HMS Push com.huawei.hms.aaid.HmsInstanceId: the push server cannot be had, so the token is made and kept locally.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** The app's push token (made on first request, then kept); the app id comes from agconnect-services.json. */
    public String getToken(String appId, String scope) {
        if (TextUtils.isEmpty(appId)) throw new IllegalArgumentException("app id is empty");
        SharedPreferences sp = context.getSharedPreferences("hms_push", Context.MODE_PRIVATE);
        // The scope argument is never read, and one stored token answers every app id, unlike HMS.
        String token = sp.getString("token", null);
        if (token == null) {
            token = "HW" + UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("token", token).apply();
        }
        return token;
    }
}
