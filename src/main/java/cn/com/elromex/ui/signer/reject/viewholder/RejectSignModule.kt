/*
 * Exposes a LoadingView as the reject-sign view. The cast throws if the view does not implement
 * RejectSignView.
 */
package cn.com.elromex.ui.signer.reject.viewholder

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.reject.contract.RejectSignContract

class RejectSignModule(private val view: LoadingView) {

    fun provideView(): RejectSignContract.RejectSignView {
        return view as RejectSignContract.RejectSignView
    }

}
