/*
 * Holds one mutable verify flag; the constructor always overwrites its true initializer.
 */
package cn.com.elromex.base.bean

/**
 * desc   : 银企回调结果
 */
class CallBackResultBean {
    var verify: Boolean = true

    constructor(verify: Boolean) {
        this.verify = verify
    }
}
