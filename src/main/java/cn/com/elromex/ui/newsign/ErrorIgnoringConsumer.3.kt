package cn.com.elromex.ui.newsign

import io.reactivex.functions.Consumer

/**
 * Used as the onError consumer, so each value is cast to Throwable and dropped.
 */
internal object ErrorIgnoringConsumer3 : Consumer<Any> {
    override fun accept(t: Any) {
        ignoreError(t as Throwable)
    }

    // Errors from the permission request are ignored.
    fun ignoreError(throwable: Throwable) {

    }
}
