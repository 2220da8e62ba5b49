package cn.com.elromex.ui.signer.signer.presenter

import io.reactivex.functions.Consumer

/**
 * A stateless singleton, so one instance serves every addContact subscription.
 */
object AddSignerPresenterSuccessConsumer : Consumer<Boolean> {

    override fun accept(result: Boolean) = onAddContactSuccess(result)

    // The result of adding a contact is not used.
    private fun onAddContactSuccess(result: Boolean) {
    }
}
