/*
 * Reads this app's version code as a Long on every Android version.
 */
package com.zenronix.commonlib

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object VersionUtil {

    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
