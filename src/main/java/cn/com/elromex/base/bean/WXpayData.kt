package cn.com.elromex.base.bean

/**
 * Fields before tradeNo come from the app payment response; tradeNo is kept alongside to tie it to
 * the order.
 */
data class WXpayData(
    //app返回数据
    val appid: String = "",//微信开放平台的应用APPID
    val nonceStr: String = "",//随机字符串
    val packageValue: String = "",//package字段
    val partnerid: String = "",//微信支付分配的商户号
    val paymentNo: String = "", //凭证号
    val prepayId: String = "",//微信返回的支付交易会话ID
    val sign: String = "",//签名
    val timeStamp: String = "",//时间戳
    //自定义
    val tradeNo: String = ""//订单号
)
