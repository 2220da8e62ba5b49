package cn.com.elromex.base.bean

import cn.com.elromex.utils.FirstCharUtil
import java.io.Serializable

data class BankBean(
        val bankName: String,
        val gmtCreate: String,
        val gmtUpdate: String,
        val id: String) : Serializable, Comparable<BankBean> {

    // Sort key: always derived from the first character of the bank name
    var a: String = ""
        get() = FirstCharUtil.first(bankName)

    /**
     * Banks sharing a first character compare as equal, even when equals still tells them apart.
     */
    override fun compareTo(other: BankBean): Int {
        return a.compareTo(other.a)
    }
}
