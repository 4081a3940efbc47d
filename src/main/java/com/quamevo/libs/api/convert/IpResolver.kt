/*
 * A null channel gives null; the slash added to an overridden base matters because Retrofit
 * rejects a base URL not ending in one.
 */
package com.quamevo.libs.api.convert

object IpResolver {
    private const val HOST = "https://api.service.example:7701/"

    /** Every channel is served by the operations host; the wlanpass.server setting replaces it. */
    fun getHost(channel: String?): String? =
        channel?.let { System.getProperty("wlanpass.server")?.let { "$it/" } ?: HOST }
}
