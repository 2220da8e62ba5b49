/*
 * Dagger subcomponent that injects a NewPhoneActivity, taking its contract view from the
 * NewPhoneViewProvider module.
 */
package cn.com.elromex.ui.account.inject

import cn.com.elromex.ui.account.NewPhoneActivity
import cn.com.elromex.ui.account.di.NewPhoneViewProvider
import dagger.Subcomponent

@Subcomponent(modules = arrayOf(NewPhoneViewProvider::class))
interface NewPhoneActivityInjector{
    fun inject(activity: NewPhoneActivity)
}
