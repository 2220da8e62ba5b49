/*
 * Event class with no fields, whose type alone carries the signal.
 */
package cn.com.elromex.events

class ChangeUserEvent {
}
