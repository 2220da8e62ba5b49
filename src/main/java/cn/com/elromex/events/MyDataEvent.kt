/*
 * Event carrying an integer which; the constructor always overwrites its zero default.
 */
package cn.com.elromex.events

class MyDataEvent {

    constructor(which: Int) {
        this.which = which
    }

    var which : Int = 0

}
