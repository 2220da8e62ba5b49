package cn.com.elromex.events

/**
 * 订单管理刷新
 */
class OrderRefreshEvent(val refresh:Boolean) {
}
