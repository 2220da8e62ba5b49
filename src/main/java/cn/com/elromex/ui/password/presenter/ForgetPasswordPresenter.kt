package cn.com.elromex.ui.password.presenter

import cn.com.elromex.base.bean.CheckCodeBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.password.contract.ForgetPasswordContract
import cn.com.elromex.ui.password.model.ForgetPasswordModel
import cn.com.elromex.ui.register.repository.RegisterModel
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ForgetPasswordPresenter(view: ForgetPasswordContract.View2) : BasePresenter<ForgetPasswordContract.View2>(view) {

    /**
     * Both models must be injected before checkCode or requestVerification runs, since reading an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var forgetPasswordModel: ForgetPasswordModel
    @Inject
    lateinit var registerModel: RegisterModel

    fun checkCode(code: CheckCodeBean) {
        // Bound to view.getActivity(), so the subscription follows that activity's lifecycle.
        forgetPasswordModel.checkCode(code)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer { result ->
                    view.onCodeChecked(result)
                }, Consumer { throwable ->
                    view.showCodeError(ErrorMessages.toUserMessage(view.getActivity(), throwable))
                })
    }

    fun requestVerification(bean: VerifyBean) {
        // The verification request goes through RegisterModel. showVerifyError takes a non-null
        // String, so the error message is asserted non-null.
        registerModel.requestVerification(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer { result ->
                    view.onVerifyResult(result)
                }, Consumer { throwable ->
                    view.showVerifyError(ErrorMessages.toUserMessage(view.getActivity(), throwable)!!)
                })
    }
}
