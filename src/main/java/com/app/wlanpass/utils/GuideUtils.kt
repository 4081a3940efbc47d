/*
 * Shows each hint at most once while the app's data lasts: its preference flag is written before
 * the popup appears, so even a hint closed at once is not offered again.
 */
package com.app.wlanpass.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.app.wlanpass.R

/** One-time hints shown above a button; a tap anywhere closes them. */
object GuideUtils {
    fun showGuide(activity: Activity, anchor: View) = show(activity, anchor, "guide_scan", R.string.guide_scan_text)

    fun showScanGuide(activity: Activity, anchor: View) = show(activity, anchor, "guide_clean", R.string.guide_clean_text)

    private fun show(activity: Activity, anchor: View, key: String, text: Int) {
        val prefs = activity.getSharedPreferences("guide", Context.MODE_PRIVATE)
        // Returning here leaves the flag unset, so when the activity is finishing or the anchor
        // has no window token yet, a later call can still show the hint.
        if (prefs.getBoolean(key, false) || activity.isFinishing || anchor.windowToken == null) {
            return
        }
        prefs.edit().putBoolean(key, true).apply()
        val hint = TextView(activity)
        hint.setText(text)
        hint.setBackgroundResource(R.drawable.guide_bg)
        hint.setTextColor(Color.WHITE)
        hint.setPadding(24, 16, 24, 16)
        hint.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popup = PopupWindow(hint, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popup.isOutsideTouchable = true
        hint.setOnClickListener { popup.dismiss() }
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        // Example: anchor at window x 100, y 400 and 200 wide, hint measured 120 by 50: x = 100 +
        // (200 - 120) / 2 = 140 and y = 400 - 50 = 350, centred just above the anchor.
        popup.showAtLocation(
            anchor, Gravity.NO_GRAVITY,
            location[0] + (anchor.width - hint.measuredWidth) / 2, location[1] - hint.measuredHeight
        )
    }
}
