/*
 * Holds five required strings tying one order to a user's account, client token, name and ID
 * number; none has a default.
 */
package cn.com.elromex.base.bean

class OcrBean {
    //订单id
    var orderNo: String
    //账户id
    var userId: String
    //客户标识
    var token: String
    //用户姓名
    var realName: String
    //证件号
    var idNo: String

    /**
     * Every field must be passed, since this is the only constructor.
     */
    constructor(orderNo: String, userId: String, token: String, realName: String, idNo: String) {
        this.orderNo = orderNo
        this.userId = userId
        this.token = token
        this.realName = realName
        this.idNo = idNo

    }
}
