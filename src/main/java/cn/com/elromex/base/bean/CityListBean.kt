/*
 * Holds one page of CityItem records together with paging counters and sort fields.
 */
package cn.com.elromex.base.bean

import java.util.ArrayList

/**
 * Only records lacks a default, so every caller must pass it.
 */
data class CityListBean(
    val total:Int=0,
    val current:Int=0,
    val descs:String="",
    val pages:Int=0,
    val size:Int=0,
    val optimizeCountSql:Boolean=false,
    val records:ArrayList<CityItem>,
    val ascs:String=""

)
