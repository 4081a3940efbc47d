package com.zenronix.http

import java.security.MessageDigest
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class HttpUtils {

    companion object {

        fun getApiService(baseUrl: String = System.getProperty("wlanpass.server") ?: "https://api.example"): ApiService {
            val retrofit = Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClient()).build()
            return retrofit.create(ApiService::class.java)
        }


        /**
         * 生成 OkHttpClient
         */
        private fun getOkHttpClient(): OkHttpClient {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            return OkHttpClient.Builder().addInterceptor(loggingInterceptor).build()

        }

        /**
         * md5签名
         */
        fun getSign(time: String): String {
            return md5(("SIGN_SALT_PLACEHOLDER" + time))
        }

        fun md5(data: String): String {
            val stringBuilder = StringBuilder()
            try {
                val digest = MessageDigest.getInstance("MD5")
                val bytes = digest.digest(data.toByteArray())
                for (b in bytes) {
                    val hexString = Integer.toHexString(b.toInt() and 0xff)
                    if (hexString.length < 2) {
                        stringBuilder.append("0")
                    }
                    stringBuilder.append(hexString)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return stringBuilder.toString()
        }

    }

    interface ApiService {
        /**
         * 微信登录
         */
        @FormUrlEncoded
        @POST("/coin/wx_login.php")
        suspend fun wxlogin(
            @Field("aid") aid: String,
            @Field("oaid") oaid: String,
            @Field("openid") openid: String,
            @Field("product") product: String,
        ): ApiResponse<*>


        /**
         * 查询金币和余额
         */
        @GET("/coin/info.php")
        suspend fun getCoinInfo(
            @Query("aid") aid: String,
            @Query("oaid") oaid: String? = "",
            @Query("cp") cp: String,
            @Query("product") product: String,
            @Query("ver") ver: Long,
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = getSign(ts.toString())
        ): ApiResponse<CoinInfo>

        /**
         * 领取金币
         */
        @FormUrlEncoded
        @POST("/coin/report.php")
        suspend fun reportCoin(
            @Field("product") product: String,
            @Field("aid") aid: String,
            @Field("oaid") oaid: String? = "",
            @Field("type") type: String = "watch_video",
            @Field("cp") cp: String,
            @Field("ver") ver: Long,
            @Field("ecpm") ecpm: String? = null,
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = getSign(ts.toString())
        ): ApiResponse<OwnCoin>

        /**
         * 领取彩蛋奖励金币
         */
        @FormUrlEncoded
        @POST("/coin/report.php")
        suspend fun reportFloatCoin(
            @Field("number") number: String,
            @Field("is_double") isDouble: Int,
            @Field("product") product: String,
            @Field("aid") aid: String,
            @Field("oaid") oaid: String? = "",
            @Field("type") type: String = "click_coin",
            @Field("cp") cp: String,
            @Field("ver") ver: Long,
            @Field("ecpm") ecpm: String? = null,
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = getSign(ts.toString())
        ): ApiResponse<OwnCoin>

        /**
         * 领取签到金币
         */
        @FormUrlEncoded
        @POST("/coin/report.php")
        suspend fun reportSignInCoin(
            @Field("is_double") isDouble: Int,
            @Field("product") product: String,
            @Field("aid") aid: String,
            @Field("oaid") oaid: String? = "",
            @Field("type") type: String = "sign",
            @Field("cp") cp: String,
            @Field("ver") ver: Long,
            @Field("ecpm") ecpm: String? = null,
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = getSign(ts.toString())
        ): ApiResponse<OwnCoin>

        /**
         * 提现基本信息
         */
        @FormUrlEncoded
        @POST("/coin/withdraw_info.php")
        suspend fun getWithdrawInfo(
            @Field("aid") aid: String,
            @Field("oaid") oaid: String,
            @Field("cp") cp: String,
            @Field("product") product: String,
            @Field("ver") ver: Long,
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = getSign(ts.toString())
        ): ApiResponse<WithdrawInfo>

        /**
         * 提现
         */
        @FormUrlEncoded
        @POST("/coin/withdraw.php")
        suspend fun withdraw(
            @Field("aid") aid: String,
            @Field("oaid") oaid: String,
            @Field("openid") openid: String,
            @Field("imei") imei: String,
            @Field("cp") cp: String,
            @Field("product") product: String,
            @Field("money") money: Float,
            @Field("ver") ver: Long,
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = getSign(ts.toString())
        ): ApiResponse<Any>

        /**
         * 查询签到信息
         */

        @GET("/coin/signinfo.php")
        suspend fun getSignInInfo(
            @Query("product") product: String,
            @Query("aid") aid: String,
            @Query("oaid") oaid: String? = "",
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = getSign(ts.toString())
        ): ApiResponse<SignIn>

        /**
         * 查询任务信息
         */

        @GET("/coin/task.php")
        suspend fun getTask(
            @Query("product") product: String,
            @Query("aid") aid: String,
            @Query("oaid") oaid: String? = "",
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = getSign(ts.toString())
        ): ApiResponse<List<CoinTask>>


        /**
         * 查询补贴任务信息
         */
        @GET("/coin/taskinfo.php")
        suspend fun getMealInfo(
            @Query("product") product: String,
            @Query("aid") aid: String,
            @Query("oaid") oaid: String? = "",
            @Query("type") type: String = "subsidy_eat",
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = getSign(ts.toString())
        ): ApiResponse<MealInfo>


        /**
         * 上传Wifi
         */
        @FormUrlEncoded
        @POST("/wifi/set.php")
        suspend fun uploadWifi(
            @Field("name") name: String,
            @Field("ssid") ssid: String,
            @Field("mac") mac: String,
            @Field("password") password: String,
            @Field("longitude") longitude: String?,
            @Field("latitude") latitude: String?,
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = getSign(ts.toString())
        ): ApiResponse<Any>

        /**
         * 删除Wifi
         */
        @FormUrlEncoded
        @POST("/wifi/unset.php")
        suspend fun delectWifi(
            @Field("ssid") ssid: String,
            @Field("password") password: String,
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = getSign(ts.toString())
        ): ApiResponse<Any>

        /**
         * 获取Wifi
         */
        @FormUrlEncoded
        @POST("/wifi/list.php")
        suspend fun getRemoteWifiInfo(
            @Field("aid") aid: String,
            @Field("ssids") ssids: String,
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = getSign(ts.toString())
        ): ApiResponse<List<RemoteWifi>>
    }
}
