/*
 * Robolectric tests for WithdrawActivity and DailySignActivity against the replacement reward
 * server. launch seeds the server's balance and opens the screen with a zero CoinInfo, then waits
 * for the refresh on resume, so every value shown comes from the server. The tests tap the
 * withdraw and sign buttons, read the latest dialog's views and check the server's coin count
 * afterwards. The double-tap test sends real touch events, because performClick would bypass the
 * disabled state.
 */
package com.app.wlanpass.redpack

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.app.wlanpass.R
import com.app.wlanpass.activity.DailySignActivity
import com.google.gson.Gson
import com.zenronix.http.CoinInfo
import com.zenronix.http.HttpUtils
import com.zenronix.http.Info
import com.zenronix.wxlogin.UserEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WithdrawActivityTest : RewardServerTest() {

    /** Opens the screen with the server's balance [coins] and waits for the refresh on resume to show it. */
    private fun launch(coins: Long): ActivityController<WithdrawActivity> {
        // The zero CoinInfo in the intent means a non-null getCoinInfo can only come from the
        // server's answer.
        server.seedCoins(AID, coins)
        val intent = Intent(app, WithdrawActivity::class.java)
            .putExtra("coin_info", CoinInfo(Info(0, 0f)))
            .putExtra("user", Gson().fromJson(USER, UserEntity::class.java))
        val controller = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup()
        await { controller.get().getCoinInfo() != null }
        return controller
    }

    private fun sheetText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun resumeRefreshesTotalFromServer() {
        val controller = launch(50000)
        val total = controller.get().dataBinding.withdrawTotalMoney
        // 50000 coins show as "5.0", so 10000 coins are one yuan; 120000 later shows as "12.0".
        assertEquals("5.0", total.text.toString())
        assertEquals("提现", controller.get().dataBinding.titleBar.commonTopTitle.text.toString())
        server.seedCoins(AID, 120000)
        // pause() then resume() runs the refresh on resume again, which picks up the new balance.
        controller.pause().resume()
        await { total.text.toString() == "12.0" }
    }

    @Test
    fun tooLittleBalanceShowsHintAndClosing() {
        // 1000 coins are too few for a withdrawal: the sheet only shows the hint, confirm closes
        // the screen and no coins are taken.
        val activity = launch(1000).get()
        activity.dataBinding.withdrawLowBtn.performClick()
        assertEquals("金币不足，可以去赚金币哦~", sheetText(R.id.withdraw_msg))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.withdraw_confirm).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(1000, server.coins(AID))
    }

    @Test
    fun enoughBalanceWithdraws() {
        // 10000 coins less 3000 for the 0.3 yuan withdrawal leaves 7000.
        val activity = launch(10000).get()
        activity.dataBinding.withdrawLowBtn.performClick()
        assertEquals("0.3元", sheetText(R.id.withdraw_money))
        assertEquals("小王", sheetText(R.id.wechat_name))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.withdraw_confirm).performClick()
        await { sheetText(R.id.title) == "提现成功" }
        assertEquals(7000, server.coins(AID))
    }

    @Test
    fun confirmTappedTwiceWithdrawsOnce() {
        val activity = launch(10000).get()
        activity.dataBinding.withdrawLowBtn.performClick()
        val confirm = ShadowDialog.getLatestDialog().findViewById<View>(R.id.withdraw_confirm)
        // Taps as a finger gives them: a disabled button takes none
        repeat(2) {
            // Down and up at (1, 1) with zero times; a full touch gesture goes through the view's
            // enabled check, which performClick skips.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) confirm.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        await { sheetText(R.id.title) == "提现成功" }
        // Gives a second request, if one was sent, time to reach the server before the balance is
        // checked.
        Thread.sleep(300)
        assertEquals(7000, server.coins(AID))
    }

    @Test
    fun signButtonSendsFewSignInsToDailySign() {
        // With no sign-ins recorded, the sign button sends the user to DailySignActivity.
        val activity = launch(50000).get()
        activity.dataBinding.withdrawSignBtn.performClick()
        await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(DailySignActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun signButtonAfterSevenSignInsOffersOneYuan() {
        // Reports seven sign-ins straight to the server, under AID, before the screen opens.
        runBlocking { repeat(7) { HttpUtils.getApiService().reportSignInCoin(0, "p", AID, cp = "c", ver = 1) } }
        val activity = launch(50000).get()
        // Keeps the dialog already shown, if any, so the wait below ends only when the sign button
        // has opened a new sheet.
        val shown = ShadowDialog.getLatestDialog()
        activity.dataBinding.withdrawSignBtn.performClick()
        await { ShadowDialog.getLatestDialog() !== shown }
        // After seven sign-ins the offered withdrawal is 1.0 yuan instead of 0.3.
        assertEquals("1.0元", sheetText(R.id.withdraw_money))
    }

    @Test
    fun dailySignCountsUp() {
        val activity = Robolectric.buildActivity(DailySignActivity::class.java).setup().get()
        val count = activity.dataBinding.signCount
        // The count starts at zero because each test gets a fresh server; one sign-in raises it to
        // one and credits 100 coins.
        await { count.text.toString() == "已签到0天" }
        activity.dataBinding.signBtn.performClick()
        await { count.text.toString() == "已签到1天" }
        assertEquals(100, server.coins(AID))
    }
}
