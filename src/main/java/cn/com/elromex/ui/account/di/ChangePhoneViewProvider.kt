/*
 * Dagger module supplying its LoadingView as ChangePhoneContract.View; the cast throws
 * ClassCastException unless the view implements that interface.
 */
package cn.com.elromex.ui.account.di

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.account.contract.ChangePhoneContract
import dagger.Module
import dagger.Provides

@Module
class ChangePhoneViewProvider(private var view: LoadingView) {

    @Provides
    fun getView():ChangePhoneContract.View =view as ChangePhoneContract.View
}
