/*
 * Debug logging behind the global debugEnabled switch, with logIf letting callers pass their own
 * flag per call.
 */
package com.app.wlanpass.utils

import android.util.Log

object Logger {
    @JvmField
    var debugEnabled: Boolean = false
    @JvmField
    var defaultTag = "WifiPhone"

    // 只看全局开关，第三个参数不起作用
    @JvmStatic
    fun logIfDebug(msg: String, tag: String = defaultTag, debugEnabled: Boolean = Logger.debugEnabled) {
        if (Logger.debugEnabled) {
            Log.d(tag, msg)
        }
    }

    @JvmStatic
    fun logIf(msg: String, tag: String = defaultTag, debugEnabled: Boolean = Logger.debugEnabled) {
        // The default is read at call time, so leaving the flag out follows the switch as it is
        // now.
        if (debugEnabled) {
            Log.d(tag, msg)
        }
    }
}
