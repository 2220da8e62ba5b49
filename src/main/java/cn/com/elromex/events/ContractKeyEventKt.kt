/*
 * Declares KEY, a top-level compile-time string constant available across the package.
 */
package cn.com.elromex.events

const val KEY = "refreh"
