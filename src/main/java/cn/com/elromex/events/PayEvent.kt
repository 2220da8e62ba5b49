/*
 * Immutable event holding one integer code that is passed in at construction.
 */
package cn.com.elromex.events

class PayEvent (val code:Int)
