/*
 * Two suspending sync calls and two plain getters, so switches and weather can be queried without
 * a coroutine.
 */
package com.quamevo.libs.api.convert

import com.quamevo.libs.api.entities.ytcm.YiTiCMWeather

interface ConfigSyncApi {
    /** Stores the server's switches, then calls [callback] on the main thread. */
    suspend fun doSyncYiTiCMSwitches(type: String, flag: String, extra: String, callback: (() -> Unit)?)

    /** Stores the weather once its interval has passed. */
    suspend fun doSyncYiTiCMWeather()

    fun isSwitchOn(sid: String): Boolean

    fun getWeather(): YiTiCMWeather?
}
