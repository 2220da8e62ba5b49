/*
 * Uploads a signature picture and reports the outcome to a SignWriteContract.View2 screen.
 * uploadSignPicture shows the loading dialog, sends the bean through the injected SignModel and
 * subscribes with two consumers. On success it hides the dialog and passes the returned seal data
 * to showSealData; on failure it hides the dialog and passes a message built by ErrorMessages to
 * showError. Both injected fields must be set before the method is called.
 */
package cn.com.elromex.ui.signer.signature.injection

import io.reactivex.functions.Consumer
import cn.com.elromex.base.bean.SignPictBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.my.model.SignModel
import cn.com.elromex.ui.signer.signature.contract.SignWriteContract
import cn.com.elromex.ui.signer.signature.model.SignWriteService
import javax.inject.Inject

class SignWritePresenter(view: SignWriteContract.View2) : BasePresenter<SignWriteContract.View2>(view) {

    @Inject
    lateinit var signService: SignWriteService

    @Inject
    lateinit var createSignModel: SignModel

    fun uploadSignPicture(bean: SignPictBean) {
        view.showLoaddingDilog()
        createSignModel.uploadCloudSign(bean).compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer { sealData ->
                    view.hideLoaddingDilog()
                    view.showSealData(sealData)
                }, Consumer { e ->
                    view.hideLoaddingDilog()
                    view.showError(ErrorMessages.toUserMessage(view.getActivity(), e))
                })
    }

}
