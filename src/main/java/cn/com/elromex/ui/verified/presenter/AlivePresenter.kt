/*
 * Sends a CallbackBean to the repository's result check and binds the stream to the view's
 * fragment. It passes the emitted result to onCallBackResult, or sends code -1 and a user-readable
 * message to onError.
 */
package cn.com.elromex.ui.verified.presenter

import cn.com.elromex.base.bean.CallbackBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.verified.contract.CallbackContract
import cn.com.elromex.ui.verified.repository.CallbackRepository

class AlivePresenter(view: CallbackContract.CallbackView) : BasePresenter<CallbackContract.CallbackView>(view) {

    /**
     * Assign this before verifyAlive runs, or reading the lateinit field throws
     * UninitializedPropertyAccessException.
     */
    lateinit var aliveModel: CallbackRepository

    fun verifyAlive(body: CallbackBean) {
        aliveModel.checkResult(body)
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe({
                    view.onCallBackResult(it)
                }, {
                    view.onError(-1, ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
                })
    }

}
