// Stand-in for Umeng analytics com.umeng.analytics.MobclickAgent (not served here): events are kept in memory.
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    /** Event ids in the order they were logged. */
    val events = mutableListOf<String>()

    @JvmStatic
    fun onEvent(context: Context, eventId: String) {
        synchronized(events) { events.add(eventId) }
    }
}
