/*
 * Hashes a string with MD5 and returns lowercase hex.
 */
package com.quamevo.libs.api.service

import java.security.MessageDigest

object Md5Hasher {
    fun md5(data: String): String {
        val sb = StringBuilder()
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.digest(data.toByteArray()).forEach {
                // Masking turns a negative byte such as -1 into 255, so toHexString yields ff.
                val i = it.toInt() and 0xFF
                val hex = Integer.toHexString(i)
                // Pads single digits, so 0x0a becomes 0a.
                if (hex.length < 2) {
                    sb.append("0")
                }
                sb.append(hex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sb.toString()
    }
}
