/*
 * Stores the LoadingView given at construction and returns it cast to
 * PackageOrderContract.PackageOrderView, throwing ClassCastException when it does not match.
 */
package cn.com.elromex.ui.my.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.my.contract.PackageOrderContract

class PackageOrderViewAccessor constructor(view: LoadingView) {
    private var view: LoadingView? = view

    fun provideView(): PackageOrderContract.PackageOrderView {
        return view as PackageOrderContract.PackageOrderView
    }
}
