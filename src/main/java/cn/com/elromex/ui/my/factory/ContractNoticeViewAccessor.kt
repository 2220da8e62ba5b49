/*
 * Stores the LoadingView given at construction and returns it cast to
 * CompactNoticeContract.CompactNoticeView, throwing ClassCastException if it lacks that interface.
 */
package cn.com.elromex.ui.my.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.my.contract.CompactNoticeContract

class ContractNoticeViewAccessor constructor(view: LoadingView) {
    private var view: LoadingView? = view

    fun provideView(): CompactNoticeContract.CompactNoticeView {
        return view as CompactNoticeContract.CompactNoticeView
    }
}
