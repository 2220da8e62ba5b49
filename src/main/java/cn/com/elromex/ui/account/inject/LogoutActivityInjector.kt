/*
 * Dagger subcomponent that injects a LogoutActivity, taking its contract view from the
 * LogoutViewProvider module.
 */
package cn.com.elromex.ui.account.inject

import cn.com.elromex.ui.account.LogoutActivity
import cn.com.elromex.ui.account.di.LogoutViewProvider
import dagger.Subcomponent

@Subcomponent(modules = arrayOf(LogoutViewProvider::class))
interface LogoutActivityInjector{
    fun inject(activity: LogoutActivity)
}
