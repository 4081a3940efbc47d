// Stand-in for Huawei HMS Push com.huawei.hms.push.HmsMessaging: auto-init applies for the token and delivers it to the app's HmsMessageService.
package com.huawei.hms.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;

public class HmsMessaging {
    private static final String ACTION = "com.huawei.push.action.MESSAGING_EVENT";
    private final Context context;

    private HmsMessaging(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    public void setAutoInitEnabled(boolean enable) {
        String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
        // Passing false changes nothing here, whereas HMS turns automatic token delivery off.
        if (!enable || TextUtils.isEmpty(appId)) return;
        String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
        context.startService(new Intent(ACTION).setPackage(context.getPackageName()).putExtra("token", token));
    }
}
