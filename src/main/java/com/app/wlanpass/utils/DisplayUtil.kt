/*
 * Converts dp to pixels using the context's display density, and reads the system screen height
 * once.
 */
package com.app.wlanpass.utils

import android.content.Context
import android.content.res.Resources

object DisplayUtil {
    @JvmStatic
    fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so
        // 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    val screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels
}
