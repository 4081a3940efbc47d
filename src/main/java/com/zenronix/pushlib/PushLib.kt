/*
 * Starts whichever push services apply to the device and the app's resources. HMS starts only on
 * huawei or honor brands, and MiPush only on xiaomi or redmi brands with a configured app id.
 * Heytap and vivo push start whenever their key or app id resource is non-empty, regardless of
 * brand. init must run before any token report, because reportPushId reads cp and aid from this
 * object. Tokens reach the report endpoint through each SDK's callbacks, not through return values
 * here.
 */
package com.zenronix.pushlib

import android.content.Context
import android.text.TextUtils
import com.heytap.msp.push.HeytapPushManager
import com.huawei.hms.push.HmsMessaging
import com.vivo.push.IPushActionListener
import com.vivo.push.PushClient
import com.vivo.push.ups.CodeResult
import com.vivo.push.ups.TokenResult
import com.vivo.push.ups.UPSRegisterCallback
import com.vivo.push.ups.UPSTurnCallback
import com.vivo.push.ups.VUpsManager

object PushLib {
    /**
     * Both are set by init and read by every report, and reading them before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var aid: String
    lateinit var cp: String

    fun init(context: Context, cp: String, aid: String) {
        this.cp = cp
        this.aid = aid

        if (PushUtils.isHw()) {
            HmsMessaging.getInstance(context).setAutoInitEnabled(true)
            // The HMS token is also fetched explicitly on a background thread, alongside whatever
            // onNewToken delivers.
            PushUtils.handleHMToken(context)
        }

        if (PushUtils.isMi()) {
            if (!TextUtils.isEmpty(context.getString(R.string.MI_PUSH_APPID))) {
                com.xiaomi.mipush.sdk.MiPushClient.registerPush(
                    context, context.getString(R.string.MI_PUSH_APPID),
                    context.getString(R.string.MI_PUSH_APPKEY)
                )
            }
        }

        if (!TextUtils.isEmpty(context.getString(R.string.OPPO_PUSH_APPKEY))) {
            // This initializes with false, whereas requestOppoNotificationPermission initializes
            // again with true before asking.
            HeytapPushManager.init(context, false)
            if (HeytapPushManager.isSupportPush(context)) {
                HeytapPushManager.register(
                    context, context.getString(R.string.OPPO_PUSH_APPKEY),
                    context.getString(R.string.OPPO_PUSH_APPSECRET),
                    HeytapRegisterCallback()
                )
            }
        }

        if (!TextUtils.isEmpty(context.getString(R.string.VIVO_PUSH_APPID))) {
            PushClient.getInstance(context).initialize()
            // Both the PushClient and VUpsManager paths switch push on with empty callbacks, so
            // their results are ignored. The registration id is reported from
            // VivoMessageReceiver.onReceiveRegId instead.
            PushClient.getInstance(context).turnOnPush(object : IPushActionListener {
                override fun onStateChanged(state: Int) {
                }
            })


            VUpsManager.getInstance().turnOnPush(context,object: UPSTurnCallback{
                override fun onResult(result: CodeResult?) {
                }
            })
            VUpsManager.getInstance().registerToken(
                context,
                context.getString(R.string.VIVO_PUSH_APPID),
                context.getString(R.string.VIVO_PUSH_APPKEY),
                context.getString(R.string.VIVO_PUSH_APPSECRET),object :
                    UPSRegisterCallback {
                    override fun onResult(result: TokenResult?) {
                    }
                })
        }
    }

    /**
     * 为OPPO推送打开时请求用户通知权限
     */
    fun requestOppoNotificationPermission(context: Context) {
        HeytapPushManager.init(context, true);
        if (HeytapPushManager.isSupportPush(context)) {
            HeytapPushManager.requestNotificationPermission();
        }
    }
}
