/*
 * Activity view contract: loading dialog, RxLifecycle activity events, and the Activity.
 */
package cn.com.elromex.base.mvp

import android.app.Activity
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

interface ActivityMvpView : LoadingView, LifecycleProvider<ActivityEvent> {
    fun getActivity(): Activity
}
