/*
 * Event holding a mutable success flag and a reason string.
 */
package cn.com.elromex.events

class VerifyStatusEvent(var isSuccess:Boolean,var reason:String) {

}
