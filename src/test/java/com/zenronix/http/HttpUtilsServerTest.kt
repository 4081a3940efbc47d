/*
 * Checks the app's HTTP API client against the in-process server that ServerRule starts for each
 * test, through two server rules: a shared Wi-Fi entry can be deleted only with its stored
 * password, and a withdrawal goes through only when the seeded coin balance covers it.
 */
package com.zenronix.http

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import server.ServerRule

/** HttpUtils' API pointed at the replacement server by the wlanpass.server setting. */
class HttpUtilsServerTest {
    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server

    @Test
    fun sharedWifiIsCancelledOnlyWithItsPassword() = runBlocking<Unit> {
        val api = HttpUtils.getApiService()
        assertEquals(0, api.uploadWifi("家", "HomeNet", "aa:bb:cc:dd:ee:ff", "secret1", "0", "0").code)
        assertNotEquals(0, api.delectWifi("HomeNet", "wrong").code)
        assertEquals(listOf("secret1"), api.getRemoteWifiInfo("a1", "[\"HomeNet\"]").data?.map { it.password })
        assertEquals(0, api.delectWifi("HomeNet", "secret1").code)
        assertEquals(0, api.getRemoteWifiInfo("a1", "[\"HomeNet\"]").data?.size)
    }

    @Test
    fun withdrawPaysOutOnlyUpToTheBalance() = runBlocking<Unit> {
        val api = HttpUtils.getApiService()
        server.seedCoins("a1", 5000) // 0.5 元
        val refused = api.withdraw("a1", "o1", "wx1", "imei", "DA017", "p", 1f, 1)
        assertNotEquals(0, refused.code)
        // Seeding 5000 coins reads back as 0.5, so 10000 coins make one unit of money; the refused
        // withdrawal of 1 leaves the balance untouched, and withdrawing 0.3 then leaves 2000
        // coins, shown as 0.2.
        assertEquals(0.5f, api.getCoinInfo("a1", "o1", "DA017", "p", 1).data?.info?.total_money)
        assertEquals(0, api.withdraw("a1", "o1", "wx1", "imei", "DA017", "p", 0.3f, 1).code)
        val info = api.getCoinInfo("a1", "o1", "DA017", "p", 1).data?.info
        assertEquals(2000, info?.total_coin_num)
        assertEquals(0.2f, info?.total_money)
    }
}
