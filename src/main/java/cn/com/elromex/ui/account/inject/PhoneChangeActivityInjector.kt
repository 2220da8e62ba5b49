/*
 * Dagger subcomponent that injects a PhoneChangeActivity, taking its contract view from the
 * ChangePhoneViewProvider module.
 */
package cn.com.elromex.ui.account.inject

import cn.com.elromex.ui.account.PhoneChangeActivity
import cn.com.elromex.ui.account.di.ChangePhoneViewProvider
import dagger.Subcomponent

@Subcomponent(modules = arrayOf(ChangePhoneViewProvider::class))
interface PhoneChangeActivityInjector{
    fun inject(activity: PhoneChangeActivity)
}
