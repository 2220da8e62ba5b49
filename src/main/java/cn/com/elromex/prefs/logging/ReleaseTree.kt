package cn.com.elromex.prefs.logging

import timber.log.Timber

/**
 * @Description: logger tree that drops every message
 */
class ReleaseTree : Timber.Tree() {
    /**
     * Returns false for every tag and priority.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return false
    }

    /**
     * The body is empty, so nothing passed here is kept.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }
}
