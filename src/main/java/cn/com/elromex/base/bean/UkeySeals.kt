/*
 * Wraps a list of OrderSealBean records together with four integer counters.
 */
package cn.com.elromex.base.bean

/**
 * The records list has no default and may be null, so every caller must pass it, even as null.
 */
data class UkeySeals(val current: Int = 0,
                     val total: Int = 0,
                     val pages: Int = 0,
                     val size: Int = 0,
                     val records: MutableList<OrderSealBean>?)
