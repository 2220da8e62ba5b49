/*
 * Dagger component for the feedback screen, scoped per activity. It combines the feedback view
 * module and the network module with the app component's bindings, then injects a
 * FeedbackActivity.
 */
package cn.com.elromex.ui.crop.component

import cn.com.elromex.base.component.AppComponent
import cn.com.elromex.base.di.NetworkModule as NetModule
import cn.com.elromex.app.PerActivity
import cn.com.elromex.ui.crop.module.FeedbackViewCaster
import cn.com.elromex.ui.feedback.FeedbackActivity
import dagger.Component

@PerActivity
@Component(modules = [(FeedbackViewCaster::class), (NetModule::class)], dependencies = [(AppComponent::class)])
interface FeedbackComponent {
    fun inject(activity: FeedbackActivity)
}
