/*
 * Stores the LoadingView given at construction and returns it cast to
 * RenewOrderContract.RenewOrderView, throwing ClassCastException when it does not match.
 */
package cn.com.elromex.ui.my.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.my.contract.RenewOrderContract

class UKRenewalViewAccessor constructor(view: LoadingView) {
    private var view: LoadingView? = view

    fun provideView(): RenewOrderContract.RenewOrderView {
        return view as RenewOrderContract.RenewOrderView
    }
}
