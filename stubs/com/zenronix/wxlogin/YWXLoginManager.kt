// Stands in for the WeChat sign-in SDK (com.zenronix.wxlogin): signs in only where WeChat is installed, with a user made locally.
package com.zenronix.wxlogin

import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.Gson
import org.json.JSONObject
import java.util.UUID

object YWXLoginManager {
    private var appId = ""
    private var wechatInstalled = false

    /** False when WeChat (com.tencent.mm) is not installed: sign-in is then impossible. */
    fun init(context: Context, appId: String, appSecret: String): Boolean {
        this.appId = appId
        wechatInstalled = try {
            context.packageManager.getPackageInfo("com.tencent.mm", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return wechatInstalled
    }

    /** Without WeChat answers no user; else the user's JSON as WeChat's user-info call gives it, and its parsed form; the openid is stable per app id. */
    fun login(callback: (json: String, user: UserEntity?) -> Unit) {
        if (!wechatInstalled) {
            callback("", null)
            return
        }
        val json = JSONObject()
            .put("openid", "o" + UUID.nameUUIDFromBytes(appId.toByteArray()).toString().replace("-", ""))
            .put("nickname", "微信用户")
            .put("headimgurl", "")
            .put("sex", 1)
            .put("city", "深圳")
            .toString()
        callback(json, Gson().fromJson(json, UserEntity::class.java))
    }
}
