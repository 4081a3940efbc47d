/*
 * Base class for the reward screens' tests. It provides a fresh replacement server per test
 * through a JUnit rule and sets the device's android id to AID before each test, so the server can
 * file coins and openids under that id. It also provides a stored signed-in user and a
 * looper-polling await for server calls that answer off the main thread.
 */
package com.app.wlanpass.redpack

import android.app.Application
import android.os.Looper
import android.provider.Settings
import com.app.wlanpass.utils.UserCache
import org.junit.Before
import org.junit.Rule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ServerRule

/** The reward screens' tests run against the replacement server, as the device with android id [AID]. */
abstract class RewardServerTest {
    /**
     * A new server per test, so coins and sign-ins never carry over between tests.
     */
    @get:Rule
    val serverRule = ServerRule()
    val server get() = serverRule.server
    val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setAndroidId() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, AID)
        // Android answers Settings.System reads of android_id from Secure; Robolectric keeps the tables apart
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, AID)
    }

    /**
     * Stores USER as the signed-in user, so the withdraw sheets show its nickname.
     */
    fun signIn() = UserCache.saveUserJson(USER)

    /** Runs the main looper until [check] holds (server calls answer off it). */
    fun await(check: () -> Boolean) {
        // idle() runs only tasks that are already due and does not move the clock; check runs
        // after each idle, and the test fails with AssertionError after ten real seconds.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    companion object {
        const val AID = "aid-reward"
        const val USER = """{"openid":"o-test","nickname":"小王","headimgurl":"","sex":2,"city":"杭州"}"""
    }
}
