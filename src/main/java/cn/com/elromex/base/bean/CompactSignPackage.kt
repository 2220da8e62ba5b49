/*
 * Holds one signing package's price, signing count, validity period and record fields as a
 * read-only value.
 */
package cn.com.elromex.base.bean

import java.math.BigDecimal

/**
 * Only onceSpare and price have no defaults, so callers must pass both; data class equality
 * compares BigDecimal values by scale too, so prices 1.0 and 1.00 make unequal packages.
 */
data class CompactSignPackage (

    // "更新时间",
    val gmtModified: String ="" ,

    val onceSpare: BigDecimal,

    // "是否删除",
    val isDeleted: Int = 0,

    // "价格",
    val price: BigDecimal,

    // "签约次数",
    val signSum: Int = 0,

    // "名称",
    val name: String = "",

    // "描述",
    val description: String = "",

    //id
    val id: String = "" ,


    // "创建时间",
    val gmtCreate: String = "",

    // "类型",
    val type: String = "",

    // "套餐有效期",
    val userfulLife: Int = 0
)
