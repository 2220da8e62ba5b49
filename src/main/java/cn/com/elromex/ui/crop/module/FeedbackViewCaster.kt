/*
 * Dagger module that provides the feedback view by casting the held LoadingView; provision fails
 * if it lacks FeedbackContract.View.
 */
package cn.com.elromex.ui.crop.module

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.crop.contract.FeedbackContract
import dagger.Module
import dagger.Provides

@Module
class FeedbackViewCaster(private var view: LoadingView) {

    @Provides
    fun asView(): FeedbackContract.View {
        return view as FeedbackContract.View
    }
}
