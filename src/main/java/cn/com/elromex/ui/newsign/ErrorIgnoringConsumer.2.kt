/*
 * RxJava Throwable consumer whose accept does nothing with any error it receives.
 */
package cn.com.elromex.ui.newsign

import io.reactivex.functions.Consumer

internal object ErrorIgnoringConsumer2 : Consumer<Throwable> {
    override fun accept(t: Throwable) = ignoreError(t)
    private fun ignoreError(t: Throwable) { /* do nothing */ }
}
