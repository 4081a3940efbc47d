/*
 * Robolectric tests for IncomeActivity against the replacement reward server. The screen opens
 * with a fixed CoinInfo and offers withdrawal, WeChat login, a rule dialog and Back, which returns
 * to MainActivity. The withdraw sheet posts to the server off the main thread, so the tests poll
 * with the base class's await and then read the sheet's views and the server's coin balance.
 * Sign-in is faked by storing the USER JSON, and the WeChat app's presence by installing its
 * package in the shadow package manager.
 */
package com.app.wlanpass.redpack

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import com.app.wlanpass.R
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.utils.UserCache
import com.zenronix.http.CoinInfo
import com.zenronix.http.Info
import com.zenronix.wxlogin.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IncomeActivityTest : RewardServerTest() {

    /**
     * Every launch shows the same total ("1.0"), whatever the server holds.
     */
    private fun launch() = Robolectric.buildActivity(
        IncomeActivity::class.java,
        Intent(app, IncomeActivity::class.java).putExtra("coin_info", CoinInfo(Info(10000, 1.0f)))
    ).setup().get()

    private fun withdraw(activity: IncomeActivity): Dialog {
        activity.dataBinding.incomeWithdraw.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The amount is always 0.3 yuan, and the name comes from the USER JSON stored by signIn.
        assertEquals("0.3元", sheet.findViewById<TextView>(R.id.withdraw_money).text.toString())
        assertEquals("小王", sheet.findViewById<TextView>(R.id.wechat_name).text.toString())
        val confirm = sheet.findViewById<TextView>(R.id.withdraw_confirm)
        confirm.performClick()
        // The confirm text changes only once the server has answered, whether the withdrawal
        // succeeded or failed.
        await { confirm.text == "我知道了" }
        return sheet
    }

    private fun assertBackToMain(activity: IncomeActivity) {
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The MainActivity extra is a String "1", not an int; getStringExtra would return null for
        // an int extra.
        assertEquals("1", next.getStringExtra("current_index"))
    }

    @Test
    fun withdrawPaysOutAndReturnsToMain() {
        // Seeds 10000 coins; a 0.3 yuan withdrawal costs 3000 of them, which leaves 7000.
        server.seedCoins(AID, 10000)
        signIn()
        val activity = launch()
        assertEquals("我的收益", activity.dataBinding.titleBar.commonTopTitle.text.toString())
        assertEquals("1.0", activity.dataBinding.incomeTotalMoney.text.toString())
        val sheet = withdraw(activity)
        assertEquals("提现成功", sheet.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.wechat_icon).visibility)
        assertEquals(7000, server.coins(AID))

        // After a success the same confirm button closes the sheet and returns to MainActivity.
        sheet.findViewById<View>(R.id.withdraw_confirm).performClick()
        assertBackToMain(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedWithdrawShowsServerMessage() {
        // No coins were seeded, so the server refuses and the sheet shows the server's own
        // message.
        signIn()
        val activity = launch()
        val sheet = withdraw(activity)
        assertEquals("提示", sheet.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("余额不足，提现失败", sheet.findViewById<TextView>(R.id.withdraw_msg).text.toString())
        sheet.findViewById<View>(R.id.close).performClick()
        assertBackToMain(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedWithdrawGivesTheButtonBack() {
        signIn()
        val activity = launch()
        activity.dataBinding.incomeWithdraw.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // With the server stopped the request fails, and the sheet must show the confirm button
        // again and hide the progress bar.
        server.stop()
        sheet.findViewById<View>(R.id.withdraw_confirm).performClick()
        await { sheet.findViewById<View>(R.id.withdraw_confirm).visibility == View.VISIBLE }
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.withdraw_pb).visibility)
        assertEquals("提现失败，请稍后重试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutWechatWithdrawAsksToInstallIt() {
        // The WeChat package is not installed and nobody is signed in, so the tap only shows a
        // toast and no user is stored.
        launch().dataBinding.incomeWithdraw.performClick()
        assertEquals(app.getString(R.string.please_install_wechat), ShadowToast.getTextOfLatestToast())
        assertEquals(null, UserCache.getUserJson())
    }

    @Test
    fun wechatLoginShowsAndKeepsUser() {
        // Installing com.tencent.mm lets the login go ahead; the server then records an openid for
        // the device's android id.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val activity = launch()
        val b = activity.dataBinding
        b.incomeLogin.performClick()
        await { server.openid(AID).isNotEmpty() }
        // The stored user JSON must carry the openid the server gave out.
        assertTrue(UserCache.getUserJson()!!.contains(server.openid(AID)))
        assertEquals(View.GONE, b.incomeLogin.visibility)
        assertEquals(View.VISIBLE, b.incomeLoginImage.visibility)
        val nickname = b.incomeLoginDes.text.toString()

        b.incomeLoginImage.performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(UserInfoActivity::class.java.name, profile.component!!.className)
        val info = Robolectric.buildActivity(UserInfoActivity::class.java, profile).setup().get()
        assertEquals(nickname, info.findViewById<TextView>(R.id.user_nickname).text.toString())

        // a new visit shows the kept user
        assertEquals(nickname, launch().dataBinding.incomeLoginDes.text.toString())
    }

    @Test
    fun ruleDialogOpensAndClosesAndBackGoesToMain() {
        val activity = launch()
        activity.dataBinding.incomeRule.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.close_button).performClick()
        assertFalse(dialog.isShowing)
        activity.onBackPressed()
        assertBackToMain(activity)
    }
}
