/*
 * Describes one app entry as read from a response: version, download, size and checksum fields,
 * plus a map from string keys to nullable string arrays.
 */
package com.quamevo.libs.api.entities.ips

data class IpApk(
    val id: String,
    val icon: String,
    val pkg: String,
    val name: String,
    val vc: Int,
    val vn: String,
    val url: String,
    val desc: String,
    val target: Int,
    val size: Long,
    val count: Int,
    val md5: String,
    val reports: Map<String, Array<String>?>
) {
    companion object {
        const val RD = "rpt_cd"
        const val RA = "rpt_ac"
        const val RF = "rpt_dc"
        const val RI = "rpt_ic"
        const val RS = "rpt_ss"
    }
}
