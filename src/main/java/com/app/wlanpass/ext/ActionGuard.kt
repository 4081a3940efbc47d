/*
 * Throttles taps per Context, timed on elapsedRealtime so wall-clock changes have no effect; weak
 * keys let a screen's entry go once nothing else references it.
 */
package com.app.wlanpass.ext

import android.content.Context
import android.os.SystemClock
import java.util.WeakHashMap

private val lastActionTimes = WeakHashMap<Context, Long>()

/** Runs [action] unless this screen ran a guarded action less than half a second ago. */
fun Context.ActionGuard(action: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    val last = lastActionTimes[this]
    if (last != null && now - last < 500) {
        return
    }
    // Only a run records its time: taps at 0, 300 and 600 ms run the first and third, since 600 -
    // 0 reaches 500.
    lastActionTimes[this] = now
    action()
}
