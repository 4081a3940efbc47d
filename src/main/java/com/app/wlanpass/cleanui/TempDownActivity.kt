/*
 * Plays a simulated cooling countdown. It reads the temperature, charging state and battery level
 * that its starter passed as string extras, and starts a few degrees above the real temperature.
 * It steps the shown value down every half second, then opens TempDownFinishActivity with the same
 * values and closes itself.
 */
package com.app.wlanpass.cleanui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityTempDownBinding
import com.zenronix.commonlib.BaseActivity
import com.zenronix.commonlib.BaseViewModel
import com.zenronix.commonlib.upDownAnimation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Random

class TempDownActivity : BaseActivity<ActivityTempDownBinding, BaseViewModel>(R.layout.activity_temp_down) {
    override fun onBackPressed() {
        // Back is ignored while the cool-down animation runs
    }

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.activityTempScanBrush.upDownAnimation()
        val extraTemp = intent.getStringExtra("temp")

        // A missing extra falls back to 30, false or 100, and the values are parsed back from the
        // strings that start puts.
        val temp = extraTemp?.toFloat() ?: 30.0f

        val isCharging = intent.getStringExtra("status")?.toBoolean() ?: false

        val power = intent.getStringExtra("power")?.toInt() ?: 100

        var ramdom = Random().nextInt(5)

        // The start is 5 to 9 degrees above temp, since nextInt(5) gives 0 to 4; for example, temp
        // 30 with random 2 gives 37.
        var currentTemp = ramdom + temp + 5

        // lifecycleScope ties the countdown to this activity, so the countdown is cancelled if the
        // activity is destroyed before it ends.
        lifecycleScope.launch {
            // The loop stops once the gap is 1 or less: from 37 it shows 36 down to 31, six steps
            // over about three seconds, and then the real value is written.
            while (currentTemp - temp > 1) {
                currentTemp -= 1.0f
                delay(500)
                dataBinding.activityTempScanTemp.text = currentTemp.toString()
            }
            dataBinding.activityTempScanTemp.text = temp.toString()
            dataBinding.activityTempScanBrush.clearAnimation()
            TempDownFinishActivity.start(this@TempDownActivity, temp, isCharging, power)
            finish()
        }


    }

    companion object TempDownStarter {
        fun start(context: Context, temp: Float, isCharging: Boolean, power: Int) {
            val intent = Intent(context, TempDownActivity::class.java)
            intent.putExtra("temp", temp.toString())
            intent.putExtra("status", isCharging.toString())
            intent.putExtra("power", power.toString())
            context.startActivity(intent)
        }
    }

}
