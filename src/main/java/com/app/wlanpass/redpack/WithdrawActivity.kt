/*
 * Shows the user's cash balance and lets them withdraw fixed amounts through a bottom sheet. The
 * coin info and user entity arrive as intent extras in initView. They are kept in lateinit fields
 * that every later method reads, so nothing may use them before initView has run. The middle
 * button first asks the server for sign-in progress, then either opens daily sign-in or opens the
 * sheet for 1. The sheet compares the amount with the balance and, on confirm, posts a withdraw
 * request and rewrites its own views into a result message. refreshTotalMoney replaces the held
 * balance whenever newer coin info is available.
 */
package com.app.wlanpass.redpack

import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.WifiApp
import com.app.wlanpass.activity.DailySignActivity
import com.app.wlanpass.activity.RewardBaseActivity
import com.app.wlanpass.databinding.ActivityWithdrawBinding
import com.app.wlanpass.databinding.WithdrawRuleBinding
import com.app.wlanpass.utils.AdBanner
import com.app.wlanpass.utils.AppConfig
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenronix.commonlib.BaseDialog
import com.zenronix.commonlib.BaseViewModel
import com.zenronix.commonlib.DeviceUtil
import com.zenronix.commonlib.VersionUtil
import com.zenronix.http.CoinInfo
import com.zenronix.http.HttpUtils
import com.zenronix.wxlogin.UserEntity
import kotlinx.coroutines.launch

class WithdrawActivity :
    RewardBaseActivity<ActivityWithdrawBinding, BaseViewModel>(R.layout.activity_withdraw) {

    /**
     * Balance snapshot that is compared against each requested amount and replaced by
     * refreshTotalMoney.
     */
    private lateinit var extraCoinInfo: CoinInfo
    private lateinit var mUserEntity: UserEntity

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(
            dataBinding.titleBar,
            "提现",
            bgColorRes = R.color.income_title_bg
        )
        // These casts throw if an extra is missing or has another type, so the starter must supply
        // both "coin_info" and "user".
        extraCoinInfo = intent.getSerializableExtra("coin_info") as CoinInfo
        mUserEntity = intent.getSerializableExtra("user") as UserEntity
        dataBinding.withdrawTotalMoney.text = "${extraCoinInfo.info.total_money}"
        if (AppConfig.isAdEnabled()) {
            AdBanner.show(dataBinding.adContainer)
        }
        // Each button has a fixed amount: 0.3 and 100 here, while 1 is reached only through the
        // sign-in check.
        dataBinding.withdrawLowBtn.setOnClickListener {
            showWithdrawSheet(0.3f)
        }
        dataBinding.withdrawSignBtn.setOnClickListener {
            loadSignInInfo()
        }
        dataBinding.withdrawHighBtn.setOnClickListener {
            showWithdrawSheet(100f)
        }
        dataBinding.ruleBtn.setOnClickListener {
            showRuleDialog()
        }
    }

    private fun loadSignInInfo() {
        // launchWhenResumed suspends the block while the activity is not resumed, so the result is
        // acted on only in the foreground.
        lifecycleScope.launchWhenResumed {
            try {
                val android_id = Settings.System.getString(
                    contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                val oaId = WifiApp.instance().OAID
                val res = HttpUtils.getApiService().getSignInInfo(
                    getString(R.string.PRODUCT_ID),
                    android_id,
                    oaId
                )
                // Daily sign-in opens when the server reports fewer than 7 sign-ins, or whenever
                // the balance is below 1; for example, a count of 7 with a balance of 0.5 still
                // opens sign-in. A nonzero response code with a balance of at least 1 opens the
                // sheet for 1. If the code is 0 but data is null, the code throws and the catch
                // leaves the screen unchanged.
                if ((res?.code == 0 && res.data!!.info.count < 7) || extraCoinInfo.info.total_money < 1f) {
                    DailySignActivity.start(this@WithdrawActivity)
                } else {
                    showWithdrawSheet(1f)
                }
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    /**
     * A new sheet is built on every call, and the click handlers below capture its views.
     */
    private fun showWithdrawSheet(money: Float) {
        val dialog = BottomSheetDialog(this)
        val contentView = View.inflate(this, R.layout.withdraw_bottom_sheet, null)
        contentView.findViewById<ImageView>(R.id.close).setOnClickListener {
            dialog.dismiss()
        }
        val moneyTv = contentView.findViewById<TextView>(R.id.withdraw_money)
        moneyTv.text = money.toString() + "元"

        val nameTv = contentView.findViewById<TextView>(R.id.wechat_name)
        nameTv.text = mUserEntity.nickname
        val title = contentView.findViewById<TextView>(R.id.title)
        val withdrawBtn = contentView.findViewById<TextView>(R.id.withdraw_confirm)
        val withdrawMsg = contentView.findViewById<TextView>(R.id.withdraw_msg)
        val wechatIcon: View = contentView.findViewById(R.id.wechat_icon)
        val desTv = contentView.findViewById<View>(R.id.withdraw_money_des)
        val wechatLayout = contentView.findViewById<View>(R.id.wechat_layout)
        val ruleDes = contentView.findViewById<View>(R.id.rule_des)
        // This is the short-balance case: for example, a balance of 0.5 with money 1 shows only
        // the hint message, and the button closes both the sheet and the activity.
        if (extraCoinInfo.info.total_money < money) {
            title.text = "提示"
            withdrawMsg.text = "金币不足，可以去赚金币哦~"
            withdrawMsg.visibility = View.VISIBLE
            desTv.visibility = View.INVISIBLE
            moneyTv.visibility = View.GONE
            wechatLayout.visibility = View.GONE
            ruleDes.visibility = View.GONE
            withdrawBtn.text = "我知道了"
            withdrawBtn.setOnClickListener {
                dialog.dismiss()
                finish()
            }
        } else {
            withdrawBtn.setOnClickListener {
                // The button label doubles as state. Once a response has set it to "我知道了", the
                // next tap closes the sheet and finishes instead of sending another request.
                if (withdrawBtn.text == "我知道了") {
                    dialog.dismiss()
                    finish()
                } else {
                    // The button stays disabled while the request runs, so repeat taps send no
                    // second withdraw.
                    withdrawBtn.isEnabled = false
                    lifecycleScope.launch {
                        try {
                            val android_id = Settings.System.getString(
                                contentResolver,
                                Settings.Secure.ANDROID_ID
                            )
                            val imei = DeviceUtil.getImei(this@WithdrawActivity)
                            val res = HttpUtils.getApiService().withdraw(
                                android_id,
                                WifiApp.instance().OAID,
                                mUserEntity.openid,
                                imei,
                                "DA017",
                                AppConfig.getProductId(),
                                money,
                                VersionUtil.getVersionCode(this@WithdrawActivity)
                            )
                            // This runs for any response that returns normally, so both success
                            // and error switch the sheet to message mode. An error shows the
                            // server's msg, while success keeps withdrawMsg's existing text and
                            // adds the icon.
                            withdrawBtn.text = "我知道了"
                            desTv.visibility = View.INVISIBLE
                            moneyTv.visibility = View.GONE
                            wechatLayout.visibility = View.GONE
                            ruleDes.visibility = View.GONE
                            withdrawMsg.visibility = View.VISIBLE
                            if (res.code != 0) {
                                title.text = "提示"
                                withdrawMsg.text = res.msg
                            } else {
                                title.text = "提现成功"
                                withdrawMsg.visibility = View.VISIBLE
                                wechatIcon.visibility = View.VISIBLE
                            }


                        } catch (e: Exception) {
                            // An exception leaves the label unchanged, so the button, once
                            // re-enabled below, sends the request again.
                            e.printStackTrace()
                        }
                        // The button is re-enabled after success, error or exception alike.
                        withdrawBtn.isEnabled = true
                    }
                }
            }
        }
        if (AppConfig.isAdEnabled()) {
            AdBanner.show(contentView.findViewById(R.id.ad_container))
        }
        dialog.setContentView(contentView)
        dialog.show()

        val behavior = dialog.behavior
        // This forces the sheet fully open instead of stopping at its partial height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun showRuleDialog() {
        val dialog = BaseDialog<WithdrawRuleBinding>(this, R.layout.withdraw_rule)
        dialog.dialogBinding.closeButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    override fun onResume() {
        super.onResume()
        loadCoinInfo()
    }

    override fun refreshTotalMoney() {
        // When getCoinInfo returns null, the previous snapshot is kept, so the field stays set and
        // the shown balance is never cleared.
        extraCoinInfo = getCoinInfo() ?: extraCoinInfo
        dataBinding.withdrawTotalMoney.text = "${extraCoinInfo.info.total_money}"
    }
}
