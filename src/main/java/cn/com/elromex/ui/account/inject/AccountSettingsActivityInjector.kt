/*
 * Dagger subcomponent that injects an AccountSettingsActivity, taking its contract view from the
 * SettingsViewProvider module.
 */
package cn.com.elromex.ui.account.inject

import cn.com.elromex.ui.account.AccountSettingsActivity
import cn.com.elromex.ui.account.di.SettingsViewProvider
import dagger.Subcomponent

@Subcomponent(modules = arrayOf(SettingsViewProvider::class))
interface AccountSettingsActivityInjector {

    fun inject(activity: AccountSettingsActivity)
}
