/*
 * Declares TAG_CREATE_COMPACT, a top-level compile-time string constant for the package.
 */
package cn.com.elromex.events

const val TAG_CREATE_COMPACT = "发起签约"
