// Stand-in for vivo push com.vivo.push.ups.VUpsManager: answers locally, the token being PushClient's regId.
package com.vivo.push.ups;

import android.content.Context;

import com.vivo.push.PushClient;

public class VUpsManager {
    private static final VUpsManager INSTANCE = new VUpsManager();

    public static VUpsManager getInstance() {
        return INSTANCE;
    }

    public void turnOnPush(Context context, UPSTurnCallback callback) {
        callback.onResult(new CodeResult(0));
    }

    public void registerToken(Context context, String appId, String appKey, String appSecret, UPSRegisterCallback callback) {
        callback.onResult(new TokenResult(0, PushClient.getRegId(context)));
    }
}
