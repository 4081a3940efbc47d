/*
 * Screen that signs the user in for the day and shows how many sign-ins there have been. initView
 * loads the count at once, and tapping the button posts a sign-in, toasts the server's message and
 * then reloads the count. Both requests run in lifecycleScope, so they stop when the screen
 * closes. A thrown exception is only printed and leaves the shown count as it was.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.BuildConfig
import com.app.wlanpass.R
import com.app.wlanpass.WifiApp
import com.app.wlanpass.databinding.ActivityDailysignBinding
import com.app.wlanpass.utils.AppConfig
import com.zenronix.commonlib.BaseActivity
import com.zenronix.commonlib.BaseViewModel
import com.zenronix.commonlib.VersionUtil
import com.zenronix.http.HttpUtils
import kotlinx.coroutines.launch

/** Daily sign-in: shows how many times the user has signed in, and signs in for the day's coins. */
class DailySignActivity : BaseActivity<ActivityDailysignBinding, BaseViewModel>(R.layout.activity_dailysign) {

    /**
     * A getter, so it is read afresh on each request rather than cached.
     */
    private val aid get() = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, getString(R.string.daily_sign_title), bgColorRes = R.color.income_title_bg)
        dataBinding.signBtn.setOnClickListener {
            lifecycleScope.launch {
                try {
                    val res = HttpUtils.getApiService().reportSignInCoin(
                        0, AppConfig.getProductId(), aid, WifiApp.instance().OAID,
                        cp = BuildConfig.cp, ver = VersionUtil.getVersionCode(this@DailySignActivity)
                    )
                    Toast.makeText(this@DailySignActivity, res.msg, Toast.LENGTH_SHORT).show()
                    // Reloaded only after the sign-in response arrives, so the count includes the
                    // sign-in just made.
                    loadSignCount()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        loadSignCount()
    }

    private fun loadSignCount() {
        lifecycleScope.launch {
            try {
                val res = HttpUtils.getApiService().getSignInInfo(AppConfig.getProductId(), aid, WifiApp.instance().OAID)
                // A response with null data leaves the previous count on screen.
                res.data?.let { dataBinding.signCount.text = getString(R.string.daily_sign_count, it.info.count) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DailySignActivity::class.java))
        }
    }
}
