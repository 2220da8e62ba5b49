/*
 * Fragment view contract: loading dialog, RxLifecycle fragment events, and the Fragment itself.
 */
package cn.com.elromex.base.mvp

import android.support.v4.app.Fragment
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.FragmentEvent

interface FragmentMvpView : LoadingView, LifecycleProvider<FragmentEvent> {
    fun asFragment(): Fragment
}
