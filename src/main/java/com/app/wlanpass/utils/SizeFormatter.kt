/*
 * Every output comes from split, which divides by 1024 until the value is under 1024 or the unit
 * reaches TB, so very large counts show as large TB numbers.
 */
package com.app.wlanpass.utils

import java.util.Locale

/** Byte counts as text in binary units: "12.34 MB", or number and unit apart. */
object SizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    private fun split(bytes: Long, pattern: String): Array<String> {
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // Plain bytes stay an exact integer, other units use the pattern with a dot decimal under
        // Locale.US: 1536 gives 1.50 KB from format and 1.5 KB from formatShortFileSize, while
        // 1023 gives 1023 B.
        return arrayOf(if (unit == 0) bytes.toString() else String.format(Locale.US, pattern, value), units[unit])
    }

    fun format(bytes: Long): String = split(bytes, "%.2f").joinToString(" ")

    fun formatShortFileSize(bytes: Long): String = split(bytes, "%.1f").joinToString(" ")

    /** Number and unit as two strings, for the clean tab's separate size and unit labels. */
    fun formatParts(bytes: Long): Array<String> = split(bytes, "%.2f")
}
