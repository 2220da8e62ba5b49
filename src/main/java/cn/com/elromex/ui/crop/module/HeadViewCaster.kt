/*
 * Dagger module that provides the head view by casting the held LoadingView; provision fails
 * without HeadContract.View.
 */
package cn.com.elromex.ui.crop.module

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.crop.contract.HeadContract
import dagger.Module
import dagger.Provides

@Module
class HeadViewCaster(private var view: LoadingView) {

    @Provides
    fun asView(): HeadContract.View {
        return view as HeadContract.View
    }
}
