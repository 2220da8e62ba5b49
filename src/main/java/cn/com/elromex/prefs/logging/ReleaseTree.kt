package cn.com.elromex.prefs.logging

/**
 * @Description: logger tree that drops every message
 */
class ReleaseTree : g.a.a_2.a_3() {
    /**
     * Returns false for every tag and priority.
     */
    override fun a(tag: String?, priority: Int): Boolean {
        return false
    }

    /**
     * The body is empty, so nothing passed here is kept.
     */
    override fun a(priority: Int, tag: String?, message: String, t: Throwable?) {
    }
}
