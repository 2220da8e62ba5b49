/*
 * Event pairing an order id with a user id; the constructor arguments always replace both
 * empty-string defaults.
 */
package cn.com.elromex.events

class OrderEvent {
    constructor(orderId: String, userId: String) {
        this.orderId = orderId
        this.userId = userId
    }

    /**
     * 订单id
     */
    var orderId:String = ""

    /**
     * 用户id
     */
    var userId:String = ""
}
