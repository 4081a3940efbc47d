/*
 * Weather record for one city with codes, names, temperature fields, humidity, wind, state details
 * and timestamps, all strings except the integer distance.
 */
package com.app.wlanpass.model

data class Weather(
    val city_code: String,
    val city_name: String,
    val created_at: String,
    val distance: Int,
    val humidity: String,
    val province_name: String,
    val py_city: String,
    val py_province: String,
    val state_detailed: String,
    val tem1: String,
    val tem2: String,
    val tem_now: String,
    val time_at: String,
    val updated_at: String,
    val wind_state: String
)
