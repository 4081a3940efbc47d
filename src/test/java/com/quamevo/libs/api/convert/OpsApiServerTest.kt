/*
 * Calls the operations library's ad, upgrade, APK, popup, switch and weather APIs against the
 * local server and checks the parsed results and the stored state. Async variants are checked for
 * delivering their callback on the main thread, which the tests wait for by idling the main
 * looper. Popup validity depends on the local hour, so `atHour` moves the JVM default time zone,
 * and `tearDown` restores it. Stored-state tests edit the library's shared preferences directly to
 * see whether a later sync fetched again.
 */
package com.quamevo.libs.api.convert

import android.os.Looper
import com.app.wlanpass.model.Weather
import com.quamevo.libs.api.entities.ips.IpAdConf
import com.quamevo.libs.api.entities.ips.IpUpgrade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ServerRule
import java.time.Instant
import java.time.ZoneOffset
import java.util.TimeZone

/** The operations library's calls against the replacement server (data: stubs/server/ops-config.properties). */
@RunWith(RobolectricTestRunner::class)
class OpsApiServerTest {
    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server
    /**
     * The zone is captured before any test changes it, because `TimeZone.setDefault` affects the
     * whole JVM.
     */
    private val zone = TimeZone.getDefault()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
    }

    /** Runs the main looper until [done] (async callbacks come back on the main thread). */
    private fun idleUntil(done: () -> Boolean) {
        // The loop gives up after 500 rounds of roughly 10 ms each, about five seconds plus idling
        // time.
        repeat(500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        fail("no callback")
    }

    /** Picks a time zone in which the local hour is [h] now. */
    private fun atHour(h: Int) {
        val utc = Instant.now().atZone(ZoneOffset.UTC).hour
        // The offset is kept in the range -12..+11. For example, at 20:00 UTC with h = 12,
        // floorMod(12 − 20 + 12, 24) − 12 = −8, and 20 − 8 gives 12.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(h - utc + 12, 24) - 12)))
    }

    @Test
    fun adConfAsyncGivesTheConfiguredAdOnTheMainThread() {
        var got: IpAdConf? = null
        var onMain = false
        IpApiRetrofitImpl(context).getAdConfAsync("1002") { ok, conf, _ ->
            onMain = ok && Looper.myLooper() == Looper.getMainLooper()
            got = conf
        }
        idleUntil { got != null }
        assertTrue(onMain)
        // Position 1002 is configured as a reward of the obtain kind. Its report map has click
        // URLs but no d_rpt entry.
        val prize = got as IpAdConf.Reward.Obtain
        assertEquals(listOf(0.3f, 1.2f, 10f), listOf(prize.prize, prize.havePrize, prize.cashPoint))
        assertEquals("恭喜获得红包", prize.title)
        assertEquals("https://cdn.example/prize.png", prize.icon)
        assertEquals(listOf("https://rpt.example/click?ad=1002"), prize.rpts["c_rpt"]?.toList())
        assertNull(prize.rpts["d_rpt"])
    }

    @Test
    fun adConfIsOfEachConfiguredKindAndNullWithoutOne() = runBlocking<Unit> {
        val api = IpApiRetrofitImpl(context)
        // Each configured position parses to its own subtype. The SDK entry carries its type,
        // position id and duration.
        val sdk = api.getAdConf("1001") as IpAdConf.Sdk
        assertEquals(IpAdConf.Sdk.Type.GDT to "9001", sdk.type to sdk.posId)
        assertEquals(5L, sdk.duration)
        assertEquals("满10元可提现", (api.getAdConf("1003") as IpAdConf.Reward.Extract).memo)
        assertEquals("https://apk.example/wifispeed.apk", (api.getAdConf("1004") as IpAdConf.Apk).url)
        assertEquals("https://web.example/weather", (api.getAdConf("1005") as IpAdConf.Link).url)
        assertNull(api.getAdConf("no-such-position"))
        assertNull(api.getAdConf("1006")) // a kind the library does not know
    }

    @Test
    fun apiClientAddsItsParametersToEveryRequest() {
        var url: HttpUrl? = null
        // A network interceptor sees the request after the client's own interceptors, so it
        // captures the query with every added parameter.
        val client = ApiClient(context).createClient().newBuilder()
            .addNetworkInterceptor { url = it.request().url; it.proceed(it.request()) }.build()
        client.newCall(Request.Builder().url(server.baseUrl() + "/index.php?prcs=cmver").build()).execute().close()
        // The exact set means that nothing beyond these parameters is added to the one the request
        // already had.
        val names = setOf("prcs", "aid", "an", "brnd", "cp", "hst_sdk_info", "mdl", "mfr")
        assertEquals(names, url!!.queryParameterNames)
        assertEquals(listOf("DA017", context.packageName), listOf(url!!.queryParameter("cp"), url!!.queryParameter("an")))
    }

    @Test
    fun checkUpgradeAsyncGivesTheUpgrade() {
        var got: IpUpgrade? = null
        IpApiRetrofitImpl(context).checkUpgradeAsync { _, up, _ -> got = up }
        idleUntil { got != null }
        assertEquals(IpUpgrade(20, "2.0.0", "修复已知问题，提升连接速度", false, "https://apk.example/wlanpass-2.0.0.apk"), got)
    }

    @Test
    fun getApksGivesTheApksOfTheListedPackages() = runBlocking<Unit> {
        // Only packages the server lists come back. The unknown package is dropped rather than
        // returned empty.
        val apks = IpApiRetrofitImpl(context).getApks("1004", arrayOf("com.example.battery", "com.example.none"))!!
        assertEquals(listOf("com.example.battery"), apks.map { it.pkg })
        assertEquals(listOf<Any>(7, "2.0.1", 23, 1536000L, 1200), apks[0].run { listOf(vc, vn, target, size, count) })
    }

    @Test
    fun syncAllStoresThePopupsAndWaitsForTheInterval() = runBlocking<Unit> {
        val api = IpApiRetrofitImpl(context)
        // Noon is inside the configured display hours, so only the sync state decides the first
        // answer.
        atHour(12)
        assertFalse(api.isHostValid("p_home")) // not synced yet
        api.syncAll()
        // Removing the stored home popup lets the test tell whether the second sync refetched it.
        context.getSharedPreferences("quamevo_IpApiRetrofitImpl", 0).edit().remove("p_home").commit()
        api.syncAll() // ri (600 s) has not passed: nothing is fetched again
        assertFalse(api.isHostValid("p_home"))
        assertTrue(api.isHostValid("p_clean"))
    }

    @Test
    fun isHostValidAppliesHourIntervalAndDailyMaximum() = runBlocking<Unit> {
        val api = IpApiRetrofitImpl(context)
        // Popup rules exist only after a sync has stored them.
        api.syncAll()
        atHour(3)
        assertFalse(api.isHostValid("p_home")) // outside 8..22
        atHour(12)
        assertTrue(api.isHostValid("p_home")) // the "no" above counted nothing
        assertFalse(api.isHostValid("p_home")) // itv 60 s not passed
        assertTrue(api.isHostValid("p_clean"))
        Thread.sleep(1600) // past p_clean's itv of 1.5 s
        assertFalse(api.isHostValid("p_clean")) // mdc 1: today's display used up
    }

    @Test
    fun switchesAreStoredThenTheCallbackRunsOnTheMainThread() {
        val api = YiTiCMApiDefImpl(context)
        var onMain: Boolean? = null
        // The call starts on an IO thread, so a callback on the main looper shows that the library
        // posted it there.
        CoroutineScope(Dispatchers.IO).launch {
            api.doSyncYiTiCMSwitches("oaid", "imei", "wlanpass") { onMain = Looper.myLooper() == Looper.getMainLooper() }
        }
        idleUntil { onMain != null }
        assertEquals(true, onMain)
        // Switch values come from the server configuration stored by the sync.
        assertTrue(api.isSwitchOn("ad_splash"))
        assertFalse(api.isSwitchOn("news_tab"))
    }

    @Test
    fun weatherIsStoredThenRead() = runBlocking<Unit> {
        val api = YiTiCMApiDefImpl(context)
        // Nothing is stored before the first sync, so no weather is returned.
        assertNull(api.getWeather())
        api.doSyncYiTiCMWeather()
        val weather: Weather = api.getWeather()!!
        assertEquals(listOf("深圳", "26", "东南风2级"), weather.run { listOf(city_name, tem_now, wind_state) })
        // The distance is parsed as a number, unlike the text fields above.
        assertEquals(12, weather.distance)
        // A second sync within the stored interval leaves the store alone
        context.getSharedPreferences("quamevo_YiTiCMApiDefImpl", 0).edit().remove("5C193EDAB1214585").commit()
        api.doSyncYiTiCMWeather()
        assertNull(api.getWeather())
        // A cached text that lacks a field gives no weather
        context.getSharedPreferences("quamevo_YiTiCMApiDefImpl", 0).edit().putString("5C193EDAB1214585", "{\"city_name\":\"深圳\"}").commit()
        assertNull(api.getWeather())
    }
}
