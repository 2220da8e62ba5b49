/*
 * Event carrying one mutable string key supplied to its constructor.
 */
package cn.com.elromex.events

class SealListEvent {
    var key:String

    constructor(key: String) {
        this.key = key
    }
}
