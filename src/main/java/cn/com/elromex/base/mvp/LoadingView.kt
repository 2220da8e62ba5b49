/*
 * Contract for showing a loading dialog, optionally cancelable, and hiding it.
 */
package cn.com.elromex.base.mvp

interface LoadingView {
    fun showLoaddingDilog()
    fun showLoaddingDilog(cancel: Boolean)
    fun hideLoaddingDilog()
}
