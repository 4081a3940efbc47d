/*
 * Declares two Retrofit calls returning raw strings, one taking no parameters and one sending
 * oaid, imei and a product name.
 */
package com.quamevo.libs.api.service

import retrofit2.http.GET
import retrofit2.http.Query

interface MiscApi {
    @GET("get_weather.php")
    suspend fun getWeather(): String

    @GET("index.php?prcs=switch")
    suspend fun getSwitchConfig(
        @Query("oaid") oaid: String,
        @Query("imei") imei: String,
        @Query("product") productName: String
    ): String

    companion object
}
