// Stand-in for the quamevo ads SDK entry com.quamevo.libs.Libs: no ad network here, so a plain placeholder ad view is shown.
package com.quamevo.libs

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

class Libs private constructor(private val context: Context) {

    /** Shows the template ad of [posId] in [container]; [autoShow] (an SDK option) has no meaning here. */
    fun loadTemplateAdvert(container: ViewGroup, posId: String, autoShow: Boolean) {
        container.removeAllViews()
        container.addView(TextView(context).apply {
            text = "广告"
            gravity = Gravity.CENTER
            setTextColor(Color.DKGRAY)
            setBackgroundColor(Color.LTGRAY)
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    companion object {
        @JvmStatic
        fun obtain(context: Context): Libs = Libs(context)
    }
}
