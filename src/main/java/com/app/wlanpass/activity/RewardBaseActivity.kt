/*
 * Base for income screens: it fetches the user's coin info and hands it to subclasses. A subclass
 * puts its loading in onLoadData, which loadData calls, and its display in refreshTotalMoney.
 * refreshTotalMoney runs only after a successful answer, once coin has been set.
 */
package com.app.wlanpass.activity

import android.provider.Settings
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.BuildConfig
import com.app.wlanpass.WifiApp
import com.app.wlanpass.utils.AppConfig
import com.zenronix.commonlib.BaseActivity
import com.zenronix.commonlib.BaseViewModel
import com.zenronix.commonlib.VersionUtil
import com.zenronix.http.CoinInfo
import com.zenronix.http.HttpUtils
import kotlinx.coroutines.launch

/** Base of the income screens: the user's coins and money as the server last answered them. */
abstract class RewardBaseActivity<B : ViewDataBinding, VM : BaseViewModel>(@LayoutRes layoutId: Int) :
    BaseActivity<B, VM>(layoutId) {

    /**
     * Written only by loadCoinInfo after a successful answer.
     */
    private var coin: CoinInfo? = null

    /** The coin info [loadCoinInfo] got; null until it has answered. */
    fun getCoinInfo(): CoinInfo? = coin

    fun loadData() = onLoadData()

    /** The screen's own loading, run by [loadData]. */
    open fun onLoadData() {
    }

    /** Asks the server for the coin info, then [refreshTotalMoney]; a failed request keeps what was shown. */
    fun loadCoinInfo() {
        lifecycleScope.launch {
            try {
                // The request runs in lifecycleScope, so it is cancelled when the screen is
                // destroyed.
                val res = HttpUtils.getApiService().getCoinInfo(
                    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID),
                    WifiApp.instance().OAID,
                    BuildConfig.cp,
                    AppConfig.getProductId(),
                    VersionUtil.getVersionCode(this@RewardBaseActivity)
                )
                // A nonzero code or missing data is ignored, so the old coin and display stay.
                if (res.code == 0 && res.data != null) {
                    // Set before refreshTotalMoney, so the override reads the new info through
                    // getCoinInfo.
                    coin = res.data
                    refreshTotalMoney()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Shows the total of [getCoinInfo]. */
    open fun refreshTotalMoney() {
    }
}
