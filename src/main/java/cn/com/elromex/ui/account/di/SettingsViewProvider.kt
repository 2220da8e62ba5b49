/*
 * Dagger module supplying its LoadingView as SettingsContract.View; the cast throws
 * ClassCastException unless the view implements that interface.
 */
package cn.com.elromex.ui.account.di

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.account.contract.SettingsContract
import dagger.Module
import dagger.Provides

@Module
class SettingsViewProvider(private var view: LoadingView) {

    @Provides
    fun getView():SettingsContract.View =view as SettingsContract.View
}
