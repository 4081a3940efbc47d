/*
 * Offers two styles: callback methods whose lambda gets a success flag, a nullable result and a
 * nullable exception, and suspend methods for coroutine code; isHostValid is the one plain
 * synchronous query.
 */
package com.quamevo.libs.api.convert

import com.quamevo.libs.api.entities.ips.IpAdConf
import com.quamevo.libs.api.entities.ips.IpApk
import com.quamevo.libs.api.entities.ips.IpUpgrade

/** The app-facing operations API; service.IpApi is the Retrofit interface behind it. */
interface IpApi {
    fun getAdConfAsync(position: String, callback: (Boolean, IpAdConf?, Exception?) -> Unit)

    fun checkUpgradeAsync(callback: (Boolean, IpUpgrade?, Exception?) -> Unit)

    /** Whether popup [pid] may show now; a yes counts as one display. */
    fun isHostValid(pid: String): Boolean

    suspend fun getAdConf(positionId: String): IpAdConf?

    suspend fun getApks(pid: String, pkgs: Array<String>): Array<IpApk>?

    suspend fun syncAll()
}
