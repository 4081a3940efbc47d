/*
 * Serves ad configuration, upgrade checks and APK lists through the service from ApiClient, and
 * decides from preferences whether a pid may show now. syncAll fetches a text payload, stores each
 * pid's "popup" JSON string under the pid as the key, and records the sync time and the server's
 * interval. isHostValid reads that string, checks the daily cap, hour window and minimum gap, and
 * records a display when all three pass. Until a sync has stored a pid, isHostValid returns false
 * for it. The async variants pass a service call to the inherited launch together with the
 * callback.
 */
package com.quamevo.libs.api.convert

import android.content.Context
import com.quamevo.libs.api.entities.ips.IpAdConf
import com.quamevo.libs.api.entities.ips.IpApk
import com.quamevo.libs.api.entities.ips.IpUpgrade
import com.quamevo.libs.Logger
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class IpApiRetrofitImpl(context: Context) : BaseApi(context), IpApi {
    /**
     * getService() can return null; every caller here turns that into a null result or an early
     * return.
     */
    private val retrofitProvider = ApiClient(context)

    companion object {
        /**
         * 默认的同步间隔
         */
        private const val DEFAULT_SYNC_INTERVAL = 10000L

        /**
         * 是否需要同步的间隔阈值
         */
        private const val PREF_KEY_SYNC_INTERVAL = "0926B8CAA55DEC0A"

        /**
         * 上次同步的时间
         */
        private const val PREF_KEY_LAST_SYNC_TIME = "FEBD4CA708007804"

        /**
         * 当前位置已经展示次数关键字
         */
        private const val PREF_KEY_TODAY_COUNT = "517B6C672E1BE344"

        /**
         * 当前位置最后展示时间
         */
        private const val PREF_KEY_LAST_DISPLAY_TIME = "1C740B6D32D09AEC"
    }

    /**
     * With a null service the safe call makes the block yield null.
     */
    override fun getAdConfAsync(
        position: String, callback: (Boolean, IpAdConf?, Exception?) -> Unit
    ) = launch({ retrofitProvider.getService()?.getAdConf(position) }, callback)

    override fun checkUpgradeAsync(
        callback: (Boolean, IpUpgrade?, Exception?) -> Unit
    ) = launch({ retrofitProvider.getService()?.getUpgrade() }, callback)

    override fun isHostValid(pid: String): Boolean {
        // The value is the "popup" JSON string that syncAll stored under this pid.
        val switch = prefs.getString(pid, null)
        if (switch == null) {
            Logger.log("尚未获取到 $pid 的轻度运营配置！！")
            return false
        }

        try {
            val ipFlow = JSONObject(switch)
            //判断当前时间是否处于可展示的时间段，是否已经超过最大展示次数
            val maxDisplay = ipFlow.getInt("mdc")
            // The count key joins the prefix, pid and local date, so each new day reads a fresh
            // key and the count starts at 0.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            val todayCount = prefs.getInt("$PREF_KEY_TODAY_COUNT$pid$today", 0)
            if (todayCount >= maxDisplay) {
                Logger.log("$pid 已经展示 $todayCount 次，展示次数 $maxDisplay 已经用完！！")
                return false
            }

            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            val sTime = ipFlow.getInt("st") //开始时间
            val eTime = ipFlow.getInt("et") //结束时间
            // Both bounds are exclusive: st 8 and et 20 allow hours 9 through 19 only.
            if (hour <= sTime || hour >= eTime) {
                Logger.log("当前时间 $hour 不允许展示 $pid，允许展示的时间范围为 [$sTime-$eTime]！")
                return false
            }

            //判断当前距离上次展示是否已经超过间隔时间
            // itv is in seconds; 1.5 gives 1500 ms.
            val showInterval = (ipFlow.getDouble("itv") * 1000).toLong()//展示间隔时间 ms
            // With no stored display time the default of 0 makes elapsed the full epoch time, so
            // the first display passes this check.
            val elapsedTime = System.currentTimeMillis() -
                    prefs.getLong("$PREF_KEY_LAST_DISPLAY_TIME$pid", 0L)
            // An elapsed time exactly equal to the interval is still rejected.
            if (elapsedTime <= showInterval) {
                Logger.log("距离上一次展示 $pid 已过去 $elapsedTime 毫秒，间隔时间 $showInterval 尚未达到！！")
                return false
            }

            // A true result records a display, so each call that passes uses up one of the day's
            // allowed displays.
            prefs.edit().putInt("$PREF_KEY_TODAY_COUNT$pid$today", todayCount + 1)
                .putLong("$PREF_KEY_LAST_DISPLAY_TIME$pid", System.currentTimeMillis())
                .apply()
            return true
        } catch (ignore: Exception) {
        }
        // Reached when the JSON is malformed or lacks mdc, st, et or itv.
        return false
    }

    /**
     * Returns null both when there is no service and when the call throws.
     */
    override suspend fun getAdConf(positionId: String): IpAdConf? {
        val api = retrofitProvider.getService() ?: return null
        try {
            return api.getAdConf(positionId)
        } catch (e: Exception) {
            Logger.log("获取广告配置出现异常：$e！！")
        }
        return null
    }

    override suspend fun getApks(pid: String, pkgs: Array<String>): Array<IpApk>? {
        val sb = StringBuilder()
        sb.append("[")
        for (pkg in pkgs) {
            sb.append("\"").append(pkg).append("\",")
        }
        // Drops the last comma; a and b give ["a","b"], and no packages give [].
        if (pkgs.isNotEmpty()) sb.deleteCharAt(sb.length - 1)
        sb.append("]")
        val appList = sb.toString()
        try {
            // The package list goes to the service as JSON array text, not as separate parameters.
            return retrofitProvider.getService()?.getApkList(pid, appList)
        } catch (ignore: Exception) {
            Logger.log("通过 $pid 获取 Apk 列表 $appList 出现异常！！")
        }
        return null
    }

    override suspend fun syncAll() {
        val api = retrofitProvider.getService()
        if (api == null) {
            Logger.log("同步轻度运营数据获取到空的执行对象！！")
            return
        }
        val currentTimeMs = System.currentTimeMillis()
        // A missing time reads as 0, so the first call always passes the interval check.
        val lastSyncTime = prefs.getLong(PREF_KEY_LAST_SYNC_TIME, 0L)
        val elapsedTime = currentTimeMs - lastSyncTime
        // Before any successful sync the interval is 10000 ms; afterwards it is the server's "ri"
        // value.
        val syncInterval = prefs.getLong(PREF_KEY_SYNC_INTERVAL, DEFAULT_SYNC_INTERVAL)
        if (elapsedTime < syncInterval) {
            Logger.log("当前轻度运营同步间隔时间 $elapsedTime 小于默认的 $syncInterval 不需要同步！！")
            return
        }
        var opt: String?
        try {
            opt = api.fetchText()
        } catch (e: Exception) {
            opt = null
            Logger.log("同步轻度运营数据出现异常：$e！！")
        }
        if (opt == null) {
            Logger.log("获取轻度运营数据失败！！")
        } else {
            try {
                //解析json获取到每一个应用的流量开关
                val jso = JSONObject(opt)
                // Each key under cnf.bzyyt is a pid, which isHostValid then reads back.
                val jsonObject = jso.getJSONObject("cnf").getJSONObject("bzyyt")
                val iterator = jsonObject.keys()
                val edit = prefs.edit()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    edit.putString(key, jsonObject.getJSONObject(key).getString("popup"))
                }
                // The edits are applied only after every entry parses. A failure discards them and
                // leaves the sync time unchanged, so the next call tries the sync again.
                edit.putLong(PREF_KEY_LAST_SYNC_TIME, currentTimeMs)
                    .putLong(PREF_KEY_SYNC_INTERVAL, jso.getLong("ri"))
                    .apply()
            } catch (ignore: Exception) {
                Logger.log("解析轻度运营数据 $opt 出现异常！！")
            }
        }
    }
}
