/*
 * Event carrying one mutable string code, set by its only constructor.
 */
package cn.com.elromex.events

class CodeEvent {
    constructor(code: String) {
        this.code = code
    }

    var code:String

}
