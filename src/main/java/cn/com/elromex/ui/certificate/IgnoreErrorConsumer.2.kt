/*
 * RxJava error consumer that takes a Throwable and discards it: accept forwards it to ignoreError,
 * whose body is empty.
 */
package cn.com.elromex.ui.certificate

import io.reactivex.functions.Consumer

internal object IgnoreErrorConsumer2 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ignoreError(throwable)
    }

    fun ignoreError(throwable: Throwable?) {
        //noopt
    }
}
