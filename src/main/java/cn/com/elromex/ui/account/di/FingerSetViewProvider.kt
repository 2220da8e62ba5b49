/*
 * Dagger module supplying its LoadingView as FingerSetContract.View; the cast throws
 * ClassCastException unless the view implements that interface.
 */
package cn.com.elromex.ui.account.di

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.account.contract.FingerSetContract
import dagger.Module
import dagger.Provides

@Module
class FingerSetViewProvider(private var view: LoadingView) {

    @Provides
    fun getView():FingerSetContract.View =view as FingerSetContract.View
}
