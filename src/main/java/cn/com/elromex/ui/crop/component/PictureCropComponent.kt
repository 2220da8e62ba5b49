/*
 * Dagger component for the crop screen, scoped per activity. It combines the head view module and
 * the network module with the app component's bindings, then injects a PictureCropActivity.
 */
package cn.com.elromex.ui.crop.component

import cn.com.elromex.base.component.AppComponent
import cn.com.elromex.base.di.NetworkModule as NetModule
import cn.com.elromex.app.PerActivity
import cn.com.elromex.ui.crop.PictureCropActivity
import cn.com.elromex.ui.crop.module.HeadViewCaster
import dagger.Component

@PerActivity
@Component(modules = [(HeadViewCaster::class), (NetModule::class)], dependencies = [(AppComponent::class)])
interface PictureCropComponent {
    fun inject(activity: PictureCropActivity)
}
