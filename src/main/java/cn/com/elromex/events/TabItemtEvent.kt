/*
 * Event holding a mutable integer tab that defaults to zero.
 */
package cn.com.elromex.events

class TabItemtEvent(var tab:Int = 0) {
}
