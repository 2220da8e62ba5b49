/*
 * Dagger module that exposes the given LoadingView as the reject-reason view.
 */
package cn.com.elromex.ui.signer.reject.viewholder

import dagger.Module
import dagger.Provides

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.reject.contract.RejectReasonContract

@Module
class RejectReasonModule(private val view: LoadingView) {

    @Provides
    fun provideView(): RejectReasonContract.RejectReasonView {
        // The cast throws ClassCastException if the LoadingView does not implement
        // RejectReasonView.
        return view as RejectReasonContract.RejectReasonView
    }

}
