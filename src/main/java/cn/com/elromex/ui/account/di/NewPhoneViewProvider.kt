/*
 * Dagger module supplying its LoadingView as NewPhoneContract.View; the cast throws
 * ClassCastException unless the view implements that interface.
 */
package cn.com.elromex.ui.account.di

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.account.contract.NewPhoneContract
import dagger.Module
import dagger.Provides

@Module
class NewPhoneViewProvider(private var view: LoadingView) {

    @Provides
    fun getView():NewPhoneContract.View =view as NewPhoneContract.View
}
