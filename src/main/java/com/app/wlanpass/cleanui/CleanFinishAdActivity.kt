/*
 * Result screen after a clean or speed-up. When there is no size extra at all it shows the
 * already-fine message. Otherwise it formats the size into the speed or clean string. The banner
 * appears only when ads are enabled.
 */
package com.app.wlanpass.cleanui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.wlanpass.R
import com.app.wlanpass.utils.AdBanner
import com.app.wlanpass.utils.AppConfig
import com.app.wlanpass.utils.SizeFormatter

/** Says what a clean or speed-up freed (or that the phone is already fine), above a banner ad. */
class CleanFinishAdActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clean_finish_ad)
        val isPhoneSpeed = intent.getBooleanExtra("isPhoneSpeed", false)
        findViewById<TextView>(R.id.common_top_title).text =
            getString(if (isPhoneSpeed) R.string.phone_speed_title else R.string.clean_finish_title)
        findViewById<View>(R.id.common_top_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.clean_finish_result).text = when {
            // It is the absence of the extra that matters, not its value, so a size of 0 still
            // shows the size text.
            !intent.hasExtra("size") -> getString(R.string.clean_finish_best)
            isPhoneSpeed -> getString(R.string.clean_finish_speed, SizeFormatter.format(intent.getLongExtra("size", 0L)))
            else -> getString(R.string.clean_finish_size, SizeFormatter.format(intent.getLongExtra("size", 0L)))
        }
        // With ads disabled the container stays empty.
        if (AppConfig.isAdEnabled()) {
            AdBanner.show(findViewById<FrameLayout>(R.id.ad_container))
        }
    }

    companion object starter {
        fun start(context: Context, size: Long?, isPhoneSpeed: Boolean = false) {
            val intent = Intent(context, CleanFinishAdActivity::class.java).putExtra("isPhoneSpeed", isPhoneSpeed)
            // A null size puts no extra, which leads to the already-fine message.
            if (size != null) {
                intent.putExtra("size", size)
            }
            context.startActivity(intent)
        }
    }
}
