package cn.com.elromex.base.bean

/**
 *****************************************************************************
 * Description：地区列表 bean
 *****************************************************************************
 */
data class DistrictListBean(
    val total: Int = 0,
    val current: Int = 0, // 当前页
    val descs: String = "",
    val pages: Int = 0, // 总页数
    val size: Int = 0,  // 每页查询记录数
    val optimizeCountSql: Boolean = false,
    val records: List<DistrictItem>?, // 查询的数据
    val ascs: String = ""
)
