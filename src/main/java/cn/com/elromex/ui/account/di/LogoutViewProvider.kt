/*
 * Dagger module supplying its LoadingView as LogoutContract.View; the cast throws
 * ClassCastException unless the view implements that interface.
 */
package cn.com.elromex.ui.account.di

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.account.contract.LogoutContract
import dagger.Module
import dagger.Provides

@Module
class LogoutViewProvider(private var view: LoadingView) {

    @Provides
    fun getView():LogoutContract.View =view as LogoutContract.View
}
