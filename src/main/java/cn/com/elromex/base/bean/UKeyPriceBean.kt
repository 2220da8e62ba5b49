package cn.com.elromex.base.bean

/**
 * description:密钥购买的价格展示
 */
class UKeyPriceBean(val priceList: List<PriceBean>, val zone: Int)
