/*
 * Bundles mutable userId, orderNo and verify strings.
 */
package cn.com.elromex.base.bean

class CallbackBean {
    var userId: String
    var orderNo: String
    var verify: String

    /**
     * Takes orderNo before userId, unlike the field declaration order.
     */
    constructor(orderNo: String, userId: String, verify: String) {
        this.orderNo = orderNo
        this.userId = userId
        this.verify = verify
    }
}
