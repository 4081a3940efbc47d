/*
 * Shows the result after cooling: the temperature, whether the device is charging and the battery
 * left, all read from typed extras that its starter sets. When showTemp is false, the temperature
 * icon is hidden and a finish message replaces the number.
 */
package com.app.wlanpass.cleanui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityTempDownFinishBinding
import com.zenronix.commonlib.BaseActivity
import com.zenronix.commonlib.BaseViewModel

class TempDownFinishActivity : BaseActivity<ActivityTempDownFinishBinding, BaseViewModel>(R.layout.activity_temp_down_finish) {


    override fun initView(savedInstanceState: Bundle?) {
        val title = getString(R.string.phone_down_temp)

        setupTitleBar(dataBinding.activityTempDownFinishTitle, title)

        // Unlike TempDownActivity, these extras are typed, so start must put a Float, a Boolean
        // and an Int for these reads to find them; a missing temp shows 0.0.
        val extraTemp = intent.getFloatExtra("temp", 0.0f)
        val isCharging = intent.getBooleanExtra("status", false)
        val power = intent.getIntExtra("power", 100)

        val showTemp = intent.getBooleanExtra("showTemp", true)

        dataBinding.activityTempDownFinishTemp.text = extraTemp.toString()

        if (showTemp) {
            dataBinding.activityTempDownFinishTempIcon.visibility = android.view.View.VISIBLE
        } else {
            dataBinding.activityTempDownFinishTempIcon.visibility = android.view.View.GONE
            // This overwrites the temperature text set above, so only the message shows.
            dataBinding.activityTempDownFinishTemp.text = getString(R.string.finish_down_temp)
        }


        val charingStatusStr = if (isCharging) getString(R.string.charging_status_yes) else getString(R.string.charging_status_no)

        dataBinding.activityTempDownFinishBatteryStatus.text = charingStatusStr

        // The power value gets a percent sign before it fills the power_left format, so 80 becomes
        // "80%".
        dataBinding.activityTempDownFinishBatteryLeft.text = getString(R.string.power_left, "$power%")
    }


    companion object TempDownFinishStarter {
        /**
         * showTemp defaults to true, the same default that initView uses when it reads the extra.
         */
        fun start(context: Context, temp: Float, isCharging: Boolean, power: Int, showTemp: Boolean = true) {
            val intent = Intent(context, TempDownFinishActivity::class.java)
            intent.putExtra("temp", temp)
            intent.putExtra("status", isCharging)
            intent.putExtra("power", power)
            intent.putExtra("showTemp", showTemp)
            context.startActivity(intent)
        }
    }
}
