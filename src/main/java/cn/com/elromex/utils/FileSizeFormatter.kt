/*
 * Formats a byte count with decimal units (steps of 1000, not 1024) and two decimals, e.g. 1500
 * gives "1.50KB" and 2500000 gives "2.50MB".
 */
package cn.com.elromex.utils

import java.text.DecimalFormat

object FileSizeFormatter {

    fun formatSize(size: Long): String {
        val df = DecimalFormat("#.00")
        return when {
            size == 0L -> {
                "0B"
            }
            // Counts below 1000, including negatives, stay in bytes, e.g. 5 gives "5.00B".
            size < 1000L -> {
                df.format(size) + "B"
            }
            size < 1000000L -> {
                df.format(size * 1.0f / 1000L) + "KB"
            }
            size < 1000000000L -> {
                df.format(size * 1.0f / 1000000L) + "MB"
            }
            else -> {
                df.format(size * 1.0f / 1000000000L) + "GB"
            }
        }
    }
}
