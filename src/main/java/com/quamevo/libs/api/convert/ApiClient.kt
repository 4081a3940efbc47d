/*
 * Configures the Retrofit client for IpApi. Retrofit asks converter factories in the order they
 * were added. So the three annotation-matched converters get first pick, and FallbackConverter
 * only sees calls they decline. The host comes from the app's channel meta-data, and every request
 * gets device and app query parameters appended.
 */
package com.quamevo.libs.api.convert

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.quamevo.libs.api.service.IpApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.json.JSONArray
import retrofit2.Retrofit

class ApiClient(private val appContext: Context): ApiBase<IpApi>(IpApi::class.java) {

    override fun configure(builder: Retrofit.Builder) {
        // Mapper for ApkArrayConverter: an empty array gives null, and ["a","b"] gives
        // arrayOf("a","b").
        val filter = { ja: JSONArray ->
            if (ja.length() !=0) {
                val list = mutableListOf<String>()
                for (i in 0 until ja.length()) {
                    list.add(ja.getString(i))
                }
                when {
                    list.isEmpty() -> null
                    else -> list.toTypedArray()
                }
            } else null
        }
        builder.addConverterFactory(AdConfConverter(IpApi.AdConfEndpoint::class.java))
        builder.addConverterFactory(UpgradeConverter(IpApi.UpgradeEndpoint::class.java))
        builder.addConverterFactory(ApkArrayConverter(filter, IpApi.ApkListEndpoint::class.java))
        builder.addConverterFactory(FallbackConverter())
    }

    override fun getHost(): String? {
        // Read from the application meta-data on each call, falling back to a fixed default when
        // the key is absent.
        val channel = appContext.packageManager
            .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("UMENG_CHANNEL", "DA017")
        return IpResolver.getHost(channel)
    }

    /**
     * Silences the lint warning about reading android_id below.
     */
    @SuppressLint("HardwareIds")
    override fun createClient(): OkHttpClient {
        return OkHttpClient.Builder()
            // 为每个请求附加设备与应用信息参数
            .addInterceptor(Interceptor { chain: Interceptor.Chain ->
                val request = chain.request()
                // addQueryParameter appends, so existing query parameters stay; android_id and the
                // channel are read again for every request.
                val url = request.url.newBuilder()
                    .addQueryParameter("aid", Settings.Secure.getString(appContext.contentResolver, "android_id"))
                    .addQueryParameter("an", appContext.packageName)
                    .addQueryParameter("brnd", Build.BRAND)
                    .addQueryParameter("cp", appContext.packageManager
                        .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                        .metaData.getString("UMENG_CHANNEL", "DA017"))
                    .addQueryParameter("hst_sdk_info", "GDTUnionSDK.4.90.960,JRTUnion-android-query-full.0.26.7,AliOS")
                    .addQueryParameter("mdl", Build.MODEL)
                    .addQueryParameter("mfr", Build.MANUFACTURER)
                    .build()
                // Rebuilds the request with the same method and body, changing only the URL, and
                // passes it on down the chain.
                request.newBuilder()
                    .method(request.method, request.body)
                    .url(url)
                    .build()
                    .let(chain::proceed)
            })
            .build()
    }
}
