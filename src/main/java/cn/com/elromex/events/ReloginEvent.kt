/*
 * Event pairing an integer code with a message string; both are mutable and set by the
 * constructor.
 */
package cn.com.elromex.events

class ReloginEvent {
    var code:Int = 0
    var msg:String

    constructor(code: Int, msg: String) {
        this.code = code
        this.msg = msg
    }


}
