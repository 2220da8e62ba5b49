/*
 * Dagger module that takes a LoadingView at construction and provides it as a
 * RevokeReasonContract.RevokeReasonView to anything in the component requesting that type.
 */
package cn.com.elromex.ui.signer.revoke.module

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.revoke.contract.RevokeReasonContract
import dagger.Module
import dagger.Provides

@Module
class RevokeReasonView(view: LoadingView) {

    private var view: LoadingView? = view

    @Provides
    fun getView(): RevokeReasonContract.RevokeReasonView {
        // Throws ClassCastException unless the supplied LoadingView also implements
        // RevokeReasonContract.RevokeReasonView.
        return view as RevokeReasonContract.RevokeReasonView
    }
}
