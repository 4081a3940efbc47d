/*
 * Stores the user JSON under one key in the user_cache preferences of the application instance,
 * written with apply so the call returns before the disk write; getUserJson gives null until
 * something is saved. The VIP flag lives only in memory and is false again on every launch.
 */
package com.app.wlanpass.utils

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.app.wlanpass.WifiApp

/** Keeps the signed-in WeChat user as the JSON the sign-in SDK answered. */
object UserCache {
    private const val KEY_USER = "user_json"

    /** VIP is a purchase; nothing in the app sells it, so only a test sets it. */
    @VisibleForTesting
    var vip = false

    private fun prefs() = WifiApp.instance().getSharedPreferences("user_cache", Context.MODE_PRIVATE)

    @JvmStatic
    fun saveUserJson(json: String) {
        prefs().edit().putString(KEY_USER, json).apply()
    }

    @JvmStatic
    fun getUserJson(): String? = prefs().getString(KEY_USER, null)

    fun isVip(): Boolean = vip
}
