/*
 * Robolectric tests for the cool-down flow. TempDownActivity counts the shown temperature down on
 * the main looper's clock, ignores Back while it runs and, once it reaches the target, starts
 * TempDownFinishActivity and finishes itself. The tests move the paused looper's clock in set
 * steps and read the bound views after each step. The second test starts the finish screen
 * directly to cover the variant without a temperature and the not-charging status.
 */
package com.app.wlanpass.cleanui

import android.app.Activity
import android.os.Looper
import android.view.View
import com.app.wlanpass.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TempDownActivityTest {
    /**
     * A plain activity to call the static start helpers on; the intents they fire are read back
     * from its shadow.
     */
    private val starter = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun coolsDownStepByStepThenOpensTheFinishScreen() {
        // Target 30 degrees, charging, 80% battery, the values the finish screen shows at the end.
        TempDownActivity.start(starter, 30f, true, 80)
        val activity = Robolectric.buildActivity(TempDownActivity::class.java, shadowOf(starter).nextStartedActivity)
            .setup().get()
        val b = activity.dataBinding
        // The brush animation runs only while cooling; it is cleared once the target is reached.
        assertNotNull(b.activityTempScanBrush.animation)
        // Moving the clock 500 ms runs at least one cooling step.
        looper.idleFor(Duration.ofMillis(500))
        val first = b.activityTempScanTemp.text.toString().toFloat()
        // Starts 5 to 9 degrees above 30; setup() may already have run a step, so one or two are done here
        assertTrue("first step shows $first", first in 33f..38f)
        activity.onBackPressed() // ignored
        assertFalse(activity.isFinishing)
        looper.idleFor(Duration.ofMillis(500))
        // Each further 500 ms lowers the shown temperature by exactly one degree.
        assertEquals(first - 1, b.activityTempScanTemp.text.toString().toFloat())

        // Four more seconds is eight more steps, enough to come down from at most 37 to 30.0,
        // where the count stops.
        looper.idleFor(Duration.ofSeconds(4))
        assertEquals("30.0", b.activityTempScanTemp.text.toString())
        assertNull(b.activityTempScanBrush.animation)
        assertTrue(activity.isFinishing)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TempDownFinishActivity::class.java.name, intent.component!!.className)
        // The finish screen shows the target temperature, the charging status and the battery
        // percentage formatted as "80%".
        val done = Robolectric.buildActivity(TempDownFinishActivity::class.java, intent).setup().get().dataBinding
        assertEquals(starter.getString(R.string.phone_down_temp), done.activityTempDownFinishTitle.commonTopTitle.text.toString())
        assertEquals("30.0", done.activityTempDownFinishTemp.text.toString())
        assertEquals(View.VISIBLE, done.activityTempDownFinishTempIcon.visibility)
        assertEquals(starter.getString(R.string.charging_status_yes), done.activityTempDownFinishBatteryStatus.text.toString())
        assertEquals(starter.getString(R.string.power_left, "80%"), done.activityTempDownFinishBatteryLeft.text.toString())
    }

    @Test
    fun finishScreenWithoutTemperatureSaysItIsDone() {
        // showTemp = false makes the screen show the finished text in place of a temperature and
        // hide the thermometer icon; charging false selects the "no" status.
        TempDownFinishActivity.start(starter, 30f, false, 55, showTemp = false)
        val done = Robolectric.buildActivity(TempDownFinishActivity::class.java, shadowOf(starter).nextStartedActivity)
            .setup().get().dataBinding
        assertEquals(starter.getString(R.string.finish_down_temp), done.activityTempDownFinishTemp.text.toString())
        assertEquals(View.GONE, done.activityTempDownFinishTempIcon.visibility)
        assertEquals(starter.getString(R.string.charging_status_no), done.activityTempDownFinishBatteryStatus.text.toString())
        assertEquals(starter.getString(R.string.power_left, "55%"), done.activityTempDownFinishBatteryLeft.text.toString())
    }
}
