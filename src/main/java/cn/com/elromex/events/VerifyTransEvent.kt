/*
 * Event holding a mutable success flag and a decs string.
 */
package cn.com.elromex.events

class VerifyTransEvent(var success:Boolean,var decs:String) {
}
