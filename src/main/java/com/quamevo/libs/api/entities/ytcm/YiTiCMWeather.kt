package com.quamevo.libs.api.entities.ytcm

import com.app.wlanpass.model.Weather

/** The app's weather type. */
typealias YiTiCMWeather = Weather

/** Builds it in the order the weather JSON is read; distance arrives as Long. */
fun YiTiCMWeather(
    province_name: String, py_province: String, city_name: String, py_city: String,
    state_detailed: String, tem1: String, tem2: String, tem_now: String, wind_state: String,
    humidity: String, city_code: String, time_at: String, created_at: String, updated_at: String,
    distance: Long
) = Weather(
    city_code, city_name, created_at, distance.toInt(), humidity, province_name, py_city,
    py_province, state_detailed, tem1, tem2, tem_now, time_at, updated_at, wind_state
)
