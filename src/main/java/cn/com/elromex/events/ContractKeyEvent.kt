/*
 * Event carrying one mutable string key, which is required at construction.
 */
package cn.com.elromex.events

class ContractKeyEvent {
    constructor(key: String) {
        this.key = key
    }

    var key:String
}
