/*
 * Carries a version code and name, notice text, a force flag and a URL as one value.
 */
package com.quamevo.libs.api.entities.ips

data class IpUpgrade(
    val vc: Int,
    val vn: String,
    val notice: String,
    val isForce: Boolean,
    val url: String
)
