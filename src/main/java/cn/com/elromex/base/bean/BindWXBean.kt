/*
 * Carries an openid and integer type, both fixed at construction.
 */
package cn.com.elromex.base.bean

class BindWXBean {
    constructor(openid: String, type: Int) {
        this.openid = openid
        this.type = type
    }

    val openid: String
    val type: Int
}
