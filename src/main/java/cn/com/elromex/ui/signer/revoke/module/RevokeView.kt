/*
 * Dagger module that wraps a LoadingView given at construction and provides it as a
 * RevokeContract.RevokeView wherever the component needs that type.
 */
package cn.com.elromex.ui.signer.revoke.module

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.revoke.contract.RevokeContract
import dagger.Module
import dagger.Provides

@Module
class RevokeView(view: LoadingView) {

    private var view: LoadingView? = view

    @Provides
    fun getView(): RevokeContract.RevokeView {
        // Throws ClassCastException unless the supplied LoadingView also implements
        // RevokeContract.RevokeView.
        return view as RevokeContract.RevokeView
    }
}
