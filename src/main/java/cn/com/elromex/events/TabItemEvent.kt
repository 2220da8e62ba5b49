/*
 * Event holding a mutable tab index that defaults to zero.
 */
package cn.com.elromex.events

class TabItemEvent(var tabIndex:Int = 0) {

}
