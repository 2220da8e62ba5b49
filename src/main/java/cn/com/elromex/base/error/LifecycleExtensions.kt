package cn.com.elromex.base.error

import android.app.Activity
import com.trello.rxlifecycle2.LifecycleTransformer

/**
 * Kotlin form of LifecycleUtils.bindToLifecycle: the stream stops at the lifecycle event that
 * matches the one current when it subscribed. Throws IllegalArgumentException if the activity is
 * not a LifecycleProvider.
 */
fun <T> Activity.bindToLifecycle(): LifecycleTransformer<T> = LifecycleUtils.bindToLifecycle(this)
