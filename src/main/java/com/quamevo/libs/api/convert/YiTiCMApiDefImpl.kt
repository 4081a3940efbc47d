/*
 * Fetches switch and weather configuration through a Retrofit service and caches the results in
 * the `prefs` inherited from BaseApi. An OkHttp interceptor adds device model, brand, channel,
 * Android ID and app version to switch-config requests only. doSyncYiTiCMSwitches stores each
 * returned switch as a boolean under its own name, which isSwitchOn reads. doSyncYiTiCMWeather
 * passes its fetch and store steps to cacheAndSync, and getWeather rebuilds a YiTiCMWeather from
 * the stored text. The read methods make no network calls, so they return false or null until a
 * sync has stored data.
 */
package com.quamevo.libs.api.convert

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.quamevo.libs.api.entities.ytcm.YiTiCMWeather
import com.quamevo.libs.api.service.MiscApi
import com.quamevo.libs.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONObject
import retrofit2.Retrofit

class YiTiCMApiDefImpl(context: Context) : BaseApi(context), ConfigSyncApi {

    /**
     * A base URL set by the `wlanpass.server` system property gets a trailing slash, because
     * Retrofit rejects base URLs that lack one. Without that property, the built-in default is
     * used.
     */
    private val service = Retrofit.Builder().baseUrl(System.getProperty("wlanpass.server")?.let { "$it/" } ?: "https://api.service.example:7701/")
            .client(
                OkHttpClient.Builder()
                    // Adds device and app details to switch-config requests
                    .addInterceptor(object : Interceptor {
                        override fun intercept(chain: Interceptor.Chain): Response {
                            val request = chain.request()
                            val url = request.url
                            val segments = url.pathSegments
                            // Only URLs whose last path segment is `index.php` and whose `prcs`
                            // query equals `switch` are rewritten. For example,
                            // `.../index.php?prcs=switch` gains mdl, brnd, cp, aid and ver, while
                            // `.../index.php?prcs=other` passes through unchanged.
                            val dest = if (segments.isNotEmpty()) {
                                when (segments[segments.lastIndex]) {
                                    "index.php" -> {
                                        when (url.queryParameter("prcs")) {
                                            "switch" -> {
                                                url.newBuilder()
                                                    .addQueryParameter("mdl", Build.MODEL)
                                                    .addQueryParameter("brnd", Build.BRAND)
                                                    .addQueryParameter(
                                                        "cp",
                                                        context.packageManager.getApplicationInfo(
                                                            context.packageName,
                                                            PackageManager.GET_META_DATA)
                                                            .metaData
                                                            .getString("UMENG_CHANNEL", "DA017")
                                                    )
                                                    .addQueryParameter(
                                                        "aid",
                                                        Settings.Secure.getString(
                                                            context.contentResolver,
                                                            Settings.Secure.ANDROID_ID
                                                        )
                                                    )
                                                    .addQueryParameter("ver",
                                                        getVersionCode(context))
                                                    .build()
                                            }
                                            else -> url
                                        }
                                    }
                                    else -> url
                                }
                            } else {
                                url
                            }
                            // Only the URL is replaced. Rebuilding from the original request keeps
                            // its method, headers and body.
                            return chain.proceed(
                                request.newBuilder()
                                    .url(dest)
                                    .build()
                            )
                        }
                    })
                    .build()
            )
            .addConverterFactory(FallbackConverter())
            .build().create(MiscApi::class.java)

    companion object {
        // The interceptor sends this as the `ver` query value.
        internal fun getVersionCode(context: Context): String {
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // From API 28 onward, the long version code is read, because the int field is
            // deprecated there.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toString()
            } else {
                packageInfo.versionCode.toString()
            }
        }
    }

    /**
     * The callback always runs on the main thread once the sync finishes, whether the fetch and
     * parse succeeded or failed.
     */
    override suspend fun doSyncYiTiCMSwitches(type: String, flag: String, extra: String, callback: (() -> Unit)?) {
        // The time is taken before the network call, so the stored check time marks when the sync
        // started.
        val checkTime = System.currentTimeMillis()
        // Any exception from the call becomes null and is only logged, so a network failure never
        // reaches the caller.
        val switches = try {
            service.getSwitchConfig(type, flag, extra)
        } catch (e: Exception) {
            Logger.d("同步开关数据出现异常：$e！！")
            null
        }
        if (null != switches) {
            try {
                val root = JSONObject(switches)
                val cnf = root.getJSONObject("cnf")
                // The expected shape is `{"cnf":{"switch":{"ret":{name: boolean, ...}}},"ri":
                // number}`. A missing level or a non-boolean value throws into the catch below.
                val ret = cnf.getJSONObject("switch").getJSONObject("ret")
                val keys = ret.keys()
                // Every write goes into one editor that is applied only at the end. If any value
                // fails to parse, or `ri` is missing, nothing from this response is stored.
                val editor =prefs.edit()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val status = ret.getBoolean(key)
                    editor.putBoolean(key, status)
                }
                editor
                    .putLong("1B92904EA8FE0B11", checkTime)
                    .putLong("396DF75C68C03C0E", root.getLong("ri"))
                    .apply()
            } catch (e: Exception) {
                Logger.d("解析开关数据 $switches 出现异常！！")
            }
        } else {
            Logger.d("获取开关失败！！")
        }
        withContext(Dispatchers.Main) {
            callback?.invoke()
        }
    }

    override suspend fun doSyncYiTiCMWeather() {
        cacheAndSync(
            "63E7FF4008323C3B",
            "A3DB70480DC1C551",
            "weather",
            { service.getWeather() },
            { res: String ->
                val weatherStr = JSONObject(res).getString("weather")
                if (weatherStr.isEmpty()) throw IllegalArgumentException("Weather is empty!!")
                // The timestamp and interval keys written here are the same two keys passed to
                // cacheAndSync above.
                prefs.edit().putString("5C193EDAB1214585", weatherStr)
                    .putLong("63E7FF4008323C3B", System.currentTimeMillis())
                    .putLong("A3DB70480DC1C551", 14400000L)
                    .apply()
            }
        )
    }

    /**
     * A switch that has never been synced reads as off.
     */
    override fun isSwitchOn(sid: String) = prefs.getBoolean(sid, false)

    /**
     * Returns null when no text is cached, when the text is not valid JSON, or when any field is
     * missing or has the wrong type. It never throws.
     */
    override fun getWeather(): YiTiCMWeather? {
        return prefs.getString("5C193EDAB1214585", null)?.let { s ->
            val weather = try {
                JSONObject(s)
            } catch (e: Exception) {
                null
            }
            // A cached text that lacks a field gives no weather, as malformed text does.
            weather?.runCatching {
                YiTiCMWeather(
                    getString("province_name"),
                    getString("py_province"),
                    getString("city_name"),
                    getString("py_city"),
                    getString("state_detailed"),
                    getString("tem1"),
                    getString("tem2"),
                    getString("tem_now"),
                    getString("wind_state"),
                    getString("humidity"),
                    getString("city_code"),
                    getString("time_at"),
                    getString("created_at"),
                    getString("updated_at"),
                    getInt("distance").toLong()
                )
            }?.getOrNull()
        }
    }
}
