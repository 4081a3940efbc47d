/*
 * Every function here logs under one tag: log, d and D at debug level, E at error level.
 */
package com.quamevo.libs

import android.util.Log

private const val TAG = "quamevo"

object Logger {
    fun log(msg: String) = D(msg)

    fun d(msg: String) = D(msg)
}

fun D(msg: String) {
    Log.d(TAG, msg)
}

fun E(msg: String) {
    Log.e(TAG, msg)
}
