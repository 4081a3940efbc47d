/*
 * Shows a withdrawal screen built from the coin figures in the launching Intent, lets the user
 * link an account through YWXLoginManager, and sends a withdrawal request. onCreate fills the
 * views and loads the OAID, the cp value and a user cache class from other application classes by
 * reflection. onResume restores a cached user into mUserEntity. Both the avatar click and the
 * withdraw click branch on mUserEntity. A successful login saves the user JSON through the same
 * cache, so later resumes show that user again.
 */
package com.zenronix.reward

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.quamevo.libs.Libs
import com.zenronix.R
import com.zenronix.commonlib.VersionUtil
import com.zenronix.http.HttpUtils
import com.zenronix.wxlogin.UserEntity
import com.zenronix.wxlogin.UserInfoActivity
import com.zenronix.wxlogin.YWXLoginManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetMoneyActivity : RewardLibBaseActivity() {
    /**
     * Set to true together with mUserEntity whenever a user is loaded, either from a login or from
     * the cache.
     */
    var is_login: Boolean = false
    /**
     * Null until a login or a cache restore. While it is null, the avatar click starts a login and
     * the withdraw click stops with a toast.
     */
    var mUserEntity: UserEntity? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_money)
        setupTitleBar(findViewById(R.id.money_bar),getString(R.string.withdraw_string))

        // A missing extra defaults to 0, so any non-negative total passes the coin check below.
        val requireCoin = intent.getIntExtra("require_coin",0)

        findViewById<TextView>(R.id.coin_count).text = "$requireCoin"
        findViewById<TextView>(R.id.coin_tv).text = "${intent.getIntExtra("total_coin",0)}"
        // total_money is a String extra. When it is absent, the Elvis operator falls back to 0 and
        // the text reads ≈0元.
        findViewById<TextView>(R.id.total_money_tv).text = "≈${intent.getStringExtra("total_money")?:0}元"

        Libs.obtain(this).loadTemplateAdvert(findViewById(R.id.ad_container),getString(R.string.pos_id_get_money),true)
        val android_id: String? = Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // 通过反射读取宿主应用的 OAID、渠道号和用户信息存储类
        val appClass = Class.forName("com.app.wlanpass.WifiApp")
        val oaidField = appClass.getDeclaredField("OAID")
        oaidField.isAccessible = true
        // This needs the OAID field to hold a String. Otherwise the cast throws and onCreate ends
        // before any listener is set.
        val oaid = oaidField.get(application) as String
        val userCacheClass = Class.forName("com.app.wlanpass.utils.UserCache")
        val buildConfigClass = Class.forName("com.app.wlanpass.BuildConfig")
        val cpField = buildConfigClass.getField("cp")
        // cp is read as a static field, so the receiver passed to get is ignored.
        val cp = cpField.get(buildConfigClass) as String

        findViewById<TextView>(R.id.withdraw_tv).setOnClickListener {
            // This compares the total stored in the Intent, not a refreshed value. For example, a
            // total of 50 against a requirement of 100 opens the dialog instead of withdrawing.
            if(intent.getIntExtra("total_coin",0) < requireCoin){
                showCustomDialog(this)
            }else{
                val wechatLayout = findViewById<RadioGroup>(R.id.wechat_layout)
                val radioButtonId = wechatLayout.checkedRadioButtonId
                // The checked button sets the amount: rb_2 gives 1.0 and rb_3 gives 100. Any other
                // id, including -1 when nothing is checked, gives 0.3.
                var money = when(radioButtonId)
                {
                    R.id.rb_2-> 1.0f
                    R.id.rb_3-> 100f
                    else-> {
                        0.3f
                    }
                }
                lifecycleScope.launch {
                    try {
                        // Without a bound user, the coroutine returns after the toast and sends no
                        // request.
                        val userEntity = mUserEntity ?: run{
                            Toast.makeText(this@GetMoneyActivity, getString(R.string.please_bind_wechat), Toast.LENGTH_SHORT)
                                .show()
                            return@launch
                        }
                        // oaid fills two of the argument positions. android_id is forced non-null
                        // here.
                        var response =
                            HttpUtils.getApiService().withdraw(
                                android_id!!,
                                oaid,
                                userEntity.openid,
                                oaid,
                                cp,
                                getString(R.string.product),
                                money,
                                VersionUtil.getVersionCode(this@GetMoneyActivity)
                            )
                        // Any response message is shown and the screen closes, whatever the
                        // message says. Only a thrown exception keeps the screen open, with the
                        // failure toast.
                        Toast.makeText(this@GetMoneyActivity, response.msg, Toast.LENGTH_SHORT)
                            .show()
                        finish()
                    } catch (e: Exception) {
                        Toast.makeText(this@GetMoneyActivity, "提现失败，请稍后重试", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        findViewById<TextView>(R.id.bind_tv).setOnClickListener {
            // Forwards to the avatar click, so both views share one login path.
            findViewById<ImageView>(R.id.head_icon).performClick()
        }

        findViewById<ImageView>(R.id.head_icon).setOnClickListener {
            if(mUserEntity==null){
                var success = YWXLoginManager.init(this,getString(R.string.wx_app_id),getString(R.string.wx_app_secret))
                // When init reports failure, only the install prompt is shown and no login starts.
                if(!success){
                    Toast.makeText(this,getString(R.string.please_install_wechat), Toast.LENGTH_SHORT).show()
                }else{
                    YWXLoginManager.login { userJson, userEntity ->
                        if(userEntity !=null) {
                            mUserEntity = userEntity
                            is_login = true
                            // Saving through the cache's static saveUserJson lets onResume restore
                            // this user later.
                            userCacheClass.getMethod("saveUserJson", String::class.java).invoke(userCacheClass,userJson)
                            // The view updates and the wxlogin request run on the main dispatcher,
                            // after the login callback returns.
                            lifecycleScope.launch(Dispatchers.Main) {
                                try {
                                    // Glide loading is skipped for a finishing activity, but the
                                    // text updates below still run.
                                    if (!isFinishing) {
                                        Glide.with(this@GetMoneyActivity)
                                            .load(userEntity.headimgurl)
                                            .circleCrop()
                                            .placeholder(R.drawable.ic_yonhutouxian345)
                                            .into(findViewById<ImageView>(R.id.head_icon))
                                    }
                                    findViewById<TextView>(R.id.head_tv).text = userEntity.nickname
                                    findViewById<TextView>(R.id.bind_tv).text = "已绑定 >"
                                    // Re-reads mUserEntity, and skips the request if it has become
                                    // null.
                                    val openid = mUserEntity?.openid ?: return@launch
                                    HttpUtils.getApiService().wxlogin(
                                        android_id!!,
                                        oaid,
                                        openid,
                                        getString(R.string.product)
                                    )
                                } catch (e: Exception) {
                                    // Failures in this block are only logged. Any texts already
                                    // set stay as they are.
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }else{
                // With a user present, the click opens UserInfoActivity with that user's profile
                // fields.
                mUserEntity?.let { user -> UserInfoActivity.start(this@GetMoneyActivity,user.nickname,user.headimgurl,user.sex,user.city) }
            }
        }
    }

    /**
     * Shown when coins fall short. The positive button finishes this activity, and the negative
     * one only closes the dialog.
     */
    fun showCustomDialog(context: Context) {
        AlertDialog.Builder(context)
            .setMessage(getString(R.string.money_less)) // 设置对话框消息
            .setPositiveButton(getString(R.string.got_money)) { _, _ ->
                finish()
            }
            .setNegativeButton(getString(R.string.cancel_text)) { dialog, _ -> dialog.dismiss() } // 设置取消按钮
            .show() // 显示对话框
    }

    /**
     * Runs on every return to this screen, so a user saved in the cache replaces mUserEntity each
     * time.
     */
    override fun onResume() {
        super.onResume()
        val userCacheClass = Class.forName("com.app.wlanpass.utils.UserCache")
        val userJson = userCacheClass.getMethod("getUserJson").invoke(userCacheClass) as String?
        val userEntity = Gson().fromJson(userJson, UserEntity::class.java)
        // A null userJson makes Gson return null, so no user is restored and the views keep their
        // layout defaults.
        if(userEntity!=null){
            is_login = true
            mUserEntity = userEntity
            Glide.with(this)
                .load(userEntity.headimgurl)
                .circleCrop()
                .placeholder(R.drawable.ic_yonhutouxian345)
                .into(findViewById<ImageView>(R.id.head_icon))
            findViewById<TextView>(R.id.head_tv).text = userEntity.nickname
            findViewById<TextView>(R.id.bind_tv).text = "已绑定 >"
        }
    }

    companion object {
        /**
         * requireCoin defaults to 0, so callers that omit it never trigger the shortage dialog
         * unless totalCoin is negative.
         */
        fun start(context: Context,totalCoin:Int,totalMoney:String,requireCoin:Int = 0) {
            val intent = Intent(context, GetMoneyActivity::class.java)
            intent.putExtra("total_coin",totalCoin)
            intent.putExtra("total_money",totalMoney)
            intent.putExtra("require_coin",requireCoin)
            context.startActivity(intent)

        }
    }
}
