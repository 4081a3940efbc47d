/*
 * Detects the device brand, fetches the HMS token and reports push tokens over HTTP. Each network
 * step runs on its own new thread, so callers return at once and failures are only printed.
 * Reports depend on PushLib.cp and PushLib.aid having been set by PushLib.init.
 */
package com.zenronix.pushlib

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

object PushUtils {


    fun handleHMToken(context: Context) {
        thread {
            try {
                val appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
                val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                // An empty or null token is not reported.
                if (!TextUtils.isEmpty(token)) {
                    reportPushId(token, "HW")

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 是否是小米手机
     */
    fun isMi(): Boolean {
        val brand = Build.BRAND
        return (brand.equals("xiaomi", ignoreCase = true)
                || brand.equals("redmi", ignoreCase = true))
    }

    /**
     * 是华为手机
     */
    fun isHw(): Boolean {
        val brand = Build.BRAND
        return (brand.equals("huawei", ignoreCase = true)
                || brand.equals("honor", ignoreCase = true))
    }

    fun reportPushId(token: String,platform:String) {
        thread {
            try {
                // A system property, when set, replaces the default base address. Every query
                // value is URL-encoded, so a token containing '+' or '/' becomes %2B or %2F and
                // cannot break the query string.
                val url =
                    (System.getProperty("wlanpass.server") ?: "https://push-report.example:7701") + "/push/" +
                            "PushIdRpt.php?" +
                            "cp=${encodeParam(PushLib.cp)}&" +
                            "aid=${encodeParam(PushLib.aid)}&" +
                            "push_id=${encodeParam(token)}&" +
                            "platform=${encodeParam(platform)}"
                URL(url).openStream().parseString()

            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    private fun encodeParam(value: String): String = URLEncoder.encode(value, "UTF-8")

}
