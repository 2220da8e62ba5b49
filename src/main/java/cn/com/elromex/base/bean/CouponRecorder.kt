/*
 * Wraps a list of CouponRecordBean with paging counts; equality is by identity.
 */
package cn.com.elromex.base.bean

class CouponRecorder(val current: Int,
                     val pages: Int,
                     val records: List<CouponRecordBean>,
                     val size: Int,
                     val total: Int)
