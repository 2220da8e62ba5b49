/*
 * Event carrying an integer item; the constructor overwrites its zero initial value.
 */
package cn.com.elromex.events

class RedEvent {

    constructor(item: Int) {
        this.item = item
    }

    var item: Int = 0
}
