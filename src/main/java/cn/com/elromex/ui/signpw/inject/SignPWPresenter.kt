/*
 * Sends a password-setting request through SignPWModel and passes the Boolean result to the view,
 * bound to the lifecycle of the view's activity.
 */
package cn.com.elromex.ui.signpw.inject

import cn.com.elromex.base.bean.SignPWBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signpw.contract.SignPWContract
import cn.com.elromex.ui.signpw.model.SignPWModel
import cn.com.elromex.view.MessageToast

import javax.inject.Inject

class SignPWPresenter(view: SignPWContract.View) : BasePresenter<SignPWContract.View>(view) {
    @Inject  lateinit var signPWModel: SignPWModel

    fun setSignPassword(bean: SignPWBean) {
        signPWModel.setSignPassword(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({
                    view.onSetPasswordResult(it)
                }, {
                    // Failures never reach the view; they appear only as a toast with the
                    // translated error message.
                    MessageToast.show(ErrorMessages.toUserMessage(view.getActivity(), it))
                })
    }
}
