package cn.com.elromex.base.mvp

/**
 * The view the template presenters hold. Injects hands them the screen as a LoadingView, and each
 * presenter casts it to its contract's View (which extends LoadingView), so this is that type.
 */
typealias BaseView = LoadingView
