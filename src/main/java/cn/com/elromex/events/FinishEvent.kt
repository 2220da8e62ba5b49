/*
 * Event carrying a mutable string tag, assigned by its single constructor.
 */
package cn.com.elromex.events

class FinishEvent {

    var tag:String

    constructor(tag: String) {
        this.tag = tag
    }

}
