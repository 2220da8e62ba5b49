package cn.com.elromex.base.bean

/**
 * 优惠券分页请求
 */
class CouponReqBean(
    val pageNum: Int,
    val pageSize: Int
)
