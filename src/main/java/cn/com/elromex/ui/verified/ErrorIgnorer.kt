/*
 * Error consumer that discards any Throwable, so the subscription ends quietly.
 */
package cn.com.elromex.ui.verified

import io.reactivex.functions.Consumer

object ErrorIgnorer : Consumer<Throwable> {

    override fun accept(e: Throwable?) {
    }
}
