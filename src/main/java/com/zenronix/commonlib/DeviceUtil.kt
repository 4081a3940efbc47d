/*
 * Device identifiers read from the system: getImei turns any exception or null into an empty
 * string, while getAid passes on whatever Settings.Secure returns.
 */
package com.zenronix.commonlib

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager

object DeviceUtil {

    /** The IMEI where the system still hands it out, else "" (Android 10 keeps it from apps). */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImei(context: Context): String = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).imei ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * Declared String? because Settings.Secure.getString may return null.
     */
    @SuppressLint("HardwareIds")
    fun getAid(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
