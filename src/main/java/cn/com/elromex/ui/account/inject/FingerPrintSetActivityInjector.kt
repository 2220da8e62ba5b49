/*
 * Dagger subcomponent that injects a FingerPrintSetActivity, taking its contract view from the
 * FingerSetViewProvider module.
 */
package cn.com.elromex.ui.account.inject

import cn.com.elromex.ui.account.FingerPrintSetActivity
import cn.com.elromex.ui.account.di.FingerSetViewProvider
import dagger.Subcomponent

@Subcomponent(modules = arrayOf(FingerSetViewProvider::class))
interface FingerPrintSetActivityInjector{
    fun inject(activity: FingerPrintSetActivity)
}
