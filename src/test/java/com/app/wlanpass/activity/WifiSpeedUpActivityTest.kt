/*
 * Robolectric tests of the Wi-Fi speed-up flow, run once with a network name and once without.
 * Both go through speedUp, which starts the activity through WifiSpeedUpActivity.start and reads
 * the binding of the nav host's current fragment. It then steps the looper clock to watch the
 * three items tick off one by one before navigation reaches the finish fragment.
 */
package com.app.wlanpass.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.app.wlanpass.R
import com.app.wlanpass.fragment.WifiSpeedUpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WifiSpeedUpActivityTest {

    private fun speedUp(wifiName: String?, shownName: String, prefix: String) {
        // Starting from a plain Activity lets the test take the intent that start builds and
        // replay it.
        val starter = Robolectric.buildActivity(Activity::class.java).setup().get()
        WifiSpeedUpActivity.start(starter, wifiName)
        val intent = shadowOf(starter).nextStartedActivity
        val activity = Robolectric.buildActivity(WifiSpeedUpActivity::class.java, intent).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // The speed-up fragment is the nav host's primary child.
        val host = activity.supportFragmentManager.findFragmentById(R.id.wifi_speed_nav_host) as NavHostFragment
        val b = (host.childFragmentManager.primaryNavigationFragment as WifiSpeedUpFragment).dataBinding

        assertEquals(shownName, b.wifiName.text.toString())
        assertEquals(activity.getString(R.string.clean_memory), b.speedCleanMemory.wifiStatusMaintitle.text.toString())
        // prefix checks that the signal item's title depends on the kind of network.
        assertEquals(prefix + activity.getString(R.string.signal_enhance), b.speedSignalEnhance.wifiStatusMaintitle.text.toString())
        assertEquals(activity.getString(R.string.speed_intelligent_sub), b.speedIntelligent.wifiStatusItemSubtitle.text.toString())
        assertNotNull(b.speedIconCircle.animation)
        assertNotNull(b.speedCleanMemory.wifiStatusIcon.animation)
        // At first only clean memory animates; the later items wait hidden.
        assertEquals(View.INVISIBLE, b.speedSignalEnhance.wifiStatusIcon.visibility)

        // After 2 s memory cleaning is ticked and signal enhancement starts, while the intelligent
        // item stays hidden.
        looper.idleFor(Duration.ofSeconds(2))
        assertNull(b.speedCleanMemory.wifiStatusIcon.animation)
        assertEquals(R.drawable.ic_gouimks, shadowOf(b.speedCleanMemory.wifiStatusIcon.drawable).createdFromResId) // ticked
        assertNotNull(b.speedSignalEnhance.wifiStatusIcon.animation)
        assertEquals(View.INVISIBLE, b.speedIntelligent.wifiStatusIcon.visibility)

        // Four more seconds end every animation, the centre circle included, and move to the
        // finish fragment, which names the network.
        looper.idleFor(Duration.ofSeconds(4))
        assertNull(b.speedIntelligent.wifiStatusIcon.animation)
        assertNull(b.speedIconCircle.animation)
        assertEquals(R.id.wifi_speed_finish_fragment, host.navController.currentDestination!!.id)
        val done = activity.findViewById<TextView>(R.id.wifi_speed_finish_text)
        assertEquals(activity.getString(R.string.wifi_speed_finish, shownName), done.text.toString())
    }

    @Test
    fun speedsUpTheNamedWifiThenShowsItsFinish() = speedUp("Home-5G", "Home-5G", "WiFi")

    /**
     * A null name falls back to the mobile network text and the mobile prefix.
     */
    @Test
    fun withoutANameSpeedsUpTheMobileNetwork() = speedUp(null, "移动网络", "移动")
}
