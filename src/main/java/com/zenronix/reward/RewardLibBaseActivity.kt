/*
 * Base for reward screens, offering setupTitleBar, which finds the title and back views by id
 * inside the given bar.
 */
package com.zenronix.reward

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zenronix.R

/** Base of the reward screens, whose title bars include layout_common_top. */
open class RewardLibBaseActivity : AppCompatActivity() {

    /** Shows [title] in [titleBar], colours the bar with [title_color] when given; back closes the screen. */
    fun setupTitleBar(titleBar: View, title: String, @ColorRes title_color: Int = 0) {
        titleBar.findViewById<TextView>(R.id.common_top_title).text = title
        // 0 leaves the bar's own background in place.
        if (title_color != 0) titleBar.setBackgroundColor(ContextCompat.getColor(this, title_color))
        // Back always just closes the screen; unlike BaseActivity's version, no handler can be
        // passed.
        titleBar.findViewById<View>(R.id.common_top_back).setOnClickListener { finish() }
    }
}
