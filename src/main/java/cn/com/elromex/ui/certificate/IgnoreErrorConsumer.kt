/*
 * Rx error consumer that discards every Throwable; the camera permission request uses it to ignore
 * errors.
 */
package cn.com.elromex.ui.certificate

import io.reactivex.functions.Consumer

/**
 * 错误异常忽略
 */
internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ignoreError(throwable)
    }

    private fun ignoreError(throwable: Throwable) {}
}
