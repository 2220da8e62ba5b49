/*
 * Event holding mutable navigation and tab indexes, both of which default to zero.
 */
package cn.com.elromex.events

class CurrentItemEvent(var navIndex:Int = 0,var tabIndex:Int = 0) {

}
