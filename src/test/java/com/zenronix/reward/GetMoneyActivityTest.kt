/*
 * Tests the withdrawal screen and the result screen under Robolectric, using the reward server,
 * signIn, await and AID that RewardServerTest provides. launch starts GetMoneyActivity with a coin
 * total, a money text of 2.0 and 3000 required coins. Each test clicks withdraw and then checks
 * the toast, the dialog, whether the screen is finishing, or the server's coin count.
 */
package com.zenronix.reward

import android.content.DialogInterface
import android.content.Intent
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.app.wlanpass.redpack.RewardServerTest
import com.zenronix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GetMoneyActivityTest : RewardServerTest() {

    private fun launch(totalCoin: Int) = Robolectric.buildActivity(
        GetMoneyActivity::class.java,
        Intent(app, GetMoneyActivity::class.java)
            .putExtra("total_coin", totalCoin).putExtra("total_money", "2.0").putExtra("require_coin", 3000)
    ).setup().get()

    private fun text(activity: GetMoneyActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun boundUserWithdrawsTickedAmount() {
        server.seedCoins(AID, 20000)
        signIn()
        val activity = launch(20000)
        assertEquals(app.getString(R.string.withdraw_string), text(activity, R.id.common_top_title))
        assertEquals("≈2.0元", text(activity, R.id.total_money_tv))
        assertEquals("小王", text(activity, R.id.head_tv))
        assertEquals("已绑定 >", text(activity, R.id.bind_tv))
        // From 20000 seeded coins the server keeps 10000 afterwards, so ticking rb_2 withdraws
        // 10000 coins.
        activity.findViewById<RadioGroup>(R.id.wechat_layout).check(R.id.rb_2)
        activity.findViewById<TextView>(R.id.withdraw_tv).performClick()
        await { activity.isFinishing }
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast())
        assertEquals(10000, server.coins(AID))
    }

    @Test
    fun failedWithdrawSaysSoAndStays() {
        signIn()
        val activity = launch(20000)
        // Stopping the server after launch leaves the request nowhere to go, so the screen must
        // show the failure toast and stay open.
        server.stop()
        activity.findViewById<TextView>(R.id.withdraw_tv).performClick()
        await { ShadowToast.getTextOfLatestToast() == "提现失败，请稍后重试" }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withoutUserAsksToBindWechat() {
        // There is no signIn here, and 5000 coins is above the 3000 required, so the click passes
        // the coin check and stops at the missing bound user.
        launch(5000).findViewById<TextView>(R.id.withdraw_tv).performClick()
        await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.please_bind_wechat) }
    }

    @Test
    fun tooFewCoinsOffersToEarnMore() {
        // 500 coins is below the required 3000, so withdraw opens the money_less dialog instead of
        // sending anything.
        val activity = launch(500)
        activity.findViewById<TextView>(R.id.withdraw_tv).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.money_less), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button only closes the dialog; the positive one, in the second dialog,
        // closes the activity as well.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        await { !dialog.isShowing }
        assertFalse(activity.isFinishing)
        activity.findViewById<TextView>(R.id.withdraw_tv).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { activity.isFinishing }
    }

    @Test
    fun moneyResShowsMultipleAndMoney() {
        val activity = Robolectric.buildActivity(
            MoneyResActivity::class.java,
            Intent(app, MoneyResActivity::class.java).putExtra("multiple", 3).putExtra("money", 5)
        ).setup().get()
        assertEquals(app.getString(R.string.back), activity.findViewById<TextView>(R.id.common_top_title).text.toString())
        // Both texts are format strings filled from the extras 3 and 5, so the expected text is
        // built the same way.
        assertEquals(app.getString(R.string.yqbp_text, 3), activity.findViewById<TextView>(R.id.yqbp_tv).text.toString())
        assertEquals(app.getString(R.string.got_num_money, 5), activity.findViewById<TextView>(R.id.got_num_money_tv).text.toString())
    }
}
