/*
 * Base for presenters; holds the view, fixed at construction.
 */
package cn.com.elromex.base.mvp

open class BasePresenter<V : LoadingView>(val view: V)
