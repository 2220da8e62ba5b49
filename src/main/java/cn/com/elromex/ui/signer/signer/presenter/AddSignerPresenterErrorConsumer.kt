package cn.com.elromex.ui.signer.signer.presenter

import io.reactivex.functions.Consumer

/**
 * A stateless singleton, so one instance serves every addContact subscription.
 */
object AddSignerPresenterErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) = onAddContactError(e)

    // Errors while adding a contact are ignored.
    private fun onAddContactError(e: Throwable) {
    }
}
