/*
 * Shows the user's earnings screen: the money and coin totals passed in by the launching Intent, a
 * WeChat login entry and a withdrawal flow. Launcher.start puts a CoinInfo into the Intent, and
 * initView reads it back. Login goes through YWXLoginManager and saves its JSON to UserCache.
 * loadUserInfo rebuilds userEntity and the header from that cache on every onResume. Withdrawing
 * needs both a userEntity and coin info; otherwise the tap is sent to the login button. The bottom
 * sheet sends one withdraw request, then turns its confirm button into an exit back to
 * MainActivity.
 */
package com.app.wlanpass.redpack

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.WifiApp
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.activity.RewardBaseActivity
import com.app.wlanpass.databinding.ActivityIncomeBinding
import com.app.wlanpass.databinding.WithdrawRuleBinding
import com.app.wlanpass.utils.AdBanner
import com.app.wlanpass.utils.AppConfig
import com.app.wlanpass.utils.UserCache
import com.app.wlanpass.utils.reportShare
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zenronix.commonlib.BaseDialog
import com.zenronix.commonlib.BaseViewModel
import com.zenronix.commonlib.DeviceUtil
import com.zenronix.commonlib.VersionUtil
import com.zenronix.commonlib.scaleAnimation
import com.zenronix.http.CoinInfo
import com.zenronix.http.HttpUtils
import com.zenronix.wxlogin.UserEntity
import com.zenronix.wxlogin.UserInfoActivity
import com.zenronix.wxlogin.YWXLoginManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IncomeActivity: RewardBaseActivity<ActivityIncomeBinding, BaseViewModel>(R.layout.activity_income) {

    /**
     * Opens MainActivity with "current_index" set to the string "1". This runs on back and after a
     * withdrawal result, so the user lands on that tab instead of the previous screen.
     */
    private fun openMainTab() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("current_index", "1")
        startActivity(intent)
    }
    /**
     * Rebuilt from UserCache in loadUserInfo. When it is non-null, both click handlers show the
     * profile or withdraw; when it is null, they start login.
     */
    private var userEntity: UserEntity? = null
    private var loggedIn = false

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar,
            "我的收益",
            bgColorRes = R.color.income_title_bg
        )

        // as? gives null when the extra is missing or is not a CoinInfo, so the totals below stay
        // empty and the withdraw button falls back to login.
        val coin = intent.getSerializableExtra("coin_info") as? CoinInfo

        dataBinding.incomeTotalMoney.text = coin?.info?.let { it.total_money.toString() }
        dataBinding.incomeTotalCoin.text = coin?.info?.let { it.total_coin_num.toString() }

        // 加载 Banner 广告
        if (AppConfig.isAdEnabled()) {
            AdBanner.show(dataBinding.adContainer)
        }

        dataBinding.incomeWithdraw.setOnClickListener {
            reportShare(this, "cash")
            // The amount is fixed at 0.3 here and is not taken from the coin totals.
            if (userEntity != null && coin?.info != null) {
                showWithdrawSheet(0.3f)
            } else {
                // Reuses the login handler, so a tap without a login goes through the same init
                // and login path.
                dataBinding.incomeLogin.performClick()
            }
        }
        dataBinding.incomeWithdraw.scaleAnimation()

        dataBinding.incomeLogin.setOnClickListener {
            if (userEntity != null) {
                UserInfoActivity.start(this, userEntity!!.nickname, userEntity!!.headimgurl, userEntity!!.sex, userEntity!!.city)
                return@setOnClickListener
            }

            val wxAppId = getString(R.string.wx_app_id)
            val wxAppSecret = getString(R.string.wx_app_secret)
            // When init returns false, login stops with a prompt to install WeChat and nothing is
            // stored.
            if(!YWXLoginManager.init(this, wxAppId, wxAppSecret)) {
                Toast.makeText(this, getString(R.string.please_install_wechat), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            YWXLoginManager.login { json, userInfo ->
                if (userInfo != null) {
                    userEntity = userInfo
                    loggedIn = true
                    // The raw JSON is cached before the UI refresh, because loadUserInfo reads
                    // userEntity back from UserCache rather than from userInfo.
                    UserCache.saveUserJson(json)
                    lifecycleScope.launch(Dispatchers.Main) {
                        try {
                            // Skipped while the activity is finishing, so Glide does not load into
                            // a closing view; the server report below still runs.
                            if(!this@IncomeActivity.isFinishing) loadUserInfo()
                            userEntity?.openid?.let {
                                val androidId =
                                    Settings.System.getString(
                                        contentResolver,
                                        Settings.System.ANDROID_ID
                                    )
                                val oaid = WifiApp.instance().OAID
                                // Reports the openid with the Android ID, OAID and product string.
                                // Any exception here goes to the catch, which also skips the
                                // success toast.
                                HttpUtils.getApiService().wxlogin(androidId, oaid, it, getString(R.string.product))
                            }
                            Toast.makeText(
                                this@IncomeActivity,
                                "微信登入成功",
                                Toast.LENGTH_SHORT
                            ).show()
                        } catch(e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        dataBinding.incomeLoginImage.setOnClickListener{
            dataBinding.incomeLogin.performClick()
        }

        loadData()

        dataBinding.incomeRule.setOnClickListener {
            showWithdrawRule()
        }
    }

    private fun loadUserInfo() {
        // 检查登入状态，恢复UI
        val content = UserCache.getUserJson()
        // Gson returns null for a null cached string, which leads to the logged-out branch.
        userEntity = Gson().fromJson(content, UserEntity::class.java)
        if(userEntity != null) {
            Glide.with(this@IncomeActivity).load(userEntity!!.headimgurl).circleCrop().placeholder(R.drawable.income_vator_bg).into(dataBinding.incomeLoginImage)
            dataBinding.incomeLoginImage.visibility = View.VISIBLE
            dataBinding.incomeLoginDes.text = userEntity!!.nickname
            dataBinding.incomeLogin.visibility = View.GONE
        } else {
            dataBinding.incomeLoginImage.visibility = View.GONE
            dataBinding.incomeLoginDes.text = getString(R.string.not_login_des)
            dataBinding.incomeLogin.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here keeps the header current after login or after returning from
        // UserInfoActivity.
        loadUserInfo()
    }

    override fun onLoadData() {
    }

    override fun onBackPressed() {
        // Starts the main tab before super finishes this activity, so back leads to that tab.
        openMainTab()
        super.onBackPressed()
    }

    // 体现逻辑
    // ==============================================================================================
    // 显示底部抽屉
    private fun showWithdrawSheet(money: Float) {
        // 1. 构建 BottomSheetDialog
        val dialog = BottomSheetDialog(this)
        val view = View.inflate(
            this, R.layout.withdraw_bottom_sheet, null
        )

        // 初始化数据
        val withdrawMoney: TextView = view.findViewById(R.id.withdraw_money)
        // For example, 0.3f is shown as "0.3元".
        withdrawMoney.text = money.toString()+"元"
        val withdrawConfirm: TextView = view.findViewById(R.id.withdraw_confirm)
        val wechatName: TextView = view.findViewById(R.id.wechat_name)
        // The only caller checks that userEntity is non-null before opening the sheet.
        wechatName.text = userEntity!!.nickname

        val withdrawMsg: TextView = view.findViewById(R.id.withdraw_msg)
        val title: TextView = view.findViewById(R.id.title)
        val wechatIcon: View = view.findViewById(R.id.wechat_icon)
        val withdrawMoneyDes: View = view.findViewById(R.id.withdraw_money_des)
        val wechatLayout: View = view.findViewById(R.id.wechat_layout)
        val ruleDes: View = view.findViewById(R.id.rule_des)
        val withdrawPb: View = view.findViewById(R.id.withdraw_pb)

        val close: ImageView = view.findViewById(R.id.close)
        close.setOnClickListener {
            dialog.dismiss()
            // The button text holds the sheet's state: once it reads "我知道了", a result has been
            // shown, and closing also leaves for the main tab.
            if(withdrawConfirm.text == "我知道了") {
                openMainTab()
                finish()
            }
        }

        // 设置确定按钮点击事件
        withdrawConfirm.setOnClickListener {
            if(withdrawConfirm.text == "我知道了") {
                dialog.dismiss()
                openMainTab()
                finish()
                return@setOnClickListener
            }

            // While the request runs, the button is hidden and the progress view is shown, so the
            // button cannot be tapped a second time.
            withdrawConfirm.visibility = View.INVISIBLE
            withdrawPb.visibility = View.VISIBLE
            lifecycleScope.launch {
                try {
                    val androidId = Settings.System.getString(contentResolver, Settings.System.ANDROID_ID)
                    val imei = DeviceUtil.getImei(this@IncomeActivity)

                    // Sends the amount shown in the sheet, together with the device IDs, the
                    // openid, the product id and the app version code.
                    val res = HttpUtils.getApiService().withdraw(androidId,WifiApp.instance().OAID,userEntity!!.openid,imei,"DA017",AppConfig.getProductId(),money,VersionUtil.getVersionCode(this@IncomeActivity))
                    withdrawConfirm.visibility = View.VISIBLE
                    withdrawPb.visibility = View.GONE

                    // Any server response, success or error, switches the sheet to result mode.
                    // After that, the next tap on confirm or close leaves the screen.
                    withdrawConfirm.text = "我知道了"
                    withdrawMoneyDes.visibility = View.INVISIBLE
                    withdrawMoney.visibility = View.GONE
                    wechatLayout.visibility = View.GONE
                    ruleDes.visibility = View.GONE
                    withdrawMsg.visibility = View.VISIBLE

                    // A non-zero code shows the server message under a "提示" title; zero shows the
                    // success title and the WeChat icon.
                    if(res.code != 0) {
                        title.text = "提示"
                        withdrawMsg.text = res.msg
                    } else {
                        title.text = "提现成功"
                        withdrawMsg.visibility = View.VISIBLE
                        wechatIcon.visibility = View.VISIBLE
                    }
                } catch(e: Exception) {
                    e.printStackTrace()
                    // A failed request brings the button back, so the user can try again.
                    withdrawConfirm.visibility = View.VISIBLE
                    withdrawPb.visibility = View.GONE
                    Toast.makeText(this@IncomeActivity, "提现失败，请稍后重试", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // 加载 Banner 广告
        if (AppConfig.isAdEnabled()) {
            val container = view.findViewById<ViewGroup>(R.id.ad_container)
            AdBanner.show(container)
        }

        // 设置内容视图并显示
        dialog.setContentView(view)
        dialog.show()

        // 设置行为参数
        val behavior = dialog.behavior
        // Set after show, so the sheet opens fully expanded instead of at its collapsed height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun showWithdrawRule() {
        // BaseDialog inflates withdraw_rule, and its close button only dismisses the dialog.
        val dialog = BaseDialog<WithdrawRuleBinding>(this, R.layout.withdraw_rule)
        dialog.dialogBinding.closeButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
    
    // ==============================================================================================

    companion object Launcher {
        /**
         * Stores the coin info under "coin_info", the key initView reads. A null coin leaves the
         * screen without totals and makes withdraw fall back to login.
         */
        fun start(context: Context, coin: CoinInfo?){
            val intent = Intent(context, IncomeActivity::class.java)
            intent.putExtra("coin_info", coin)
            context.startActivity(intent)
        }
    }
}
