/*
 * Forwards a seal image upload and a seal-to-order update to UkeySealModel and sends each outcome
 * to a separate view method. Each request is bound to the view's activity lifecycle through
 * LifecycleUtils before it is subscribed. ErrorMessages.toUserMessage turns failures into user
 * text. editUKeySealModel is lateinit, so it must be assigned before either method runs, or the
 * first call throws UninitializedPropertyAccessException.
 */
package cn.com.elromex.ui.my.presenter

import cn.com.elromex.base.bean.UkeySealBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.my.contract.UkeySealContract
import cn.com.elromex.ui.my.model.UkeySealModel

class EditUKeySealPresenter(view: UkeySealContract.UkeySealView) : BasePresenter<UkeySealContract.UkeySealView>(view) {
    lateinit var editUKeySealModel: UkeySealModel

    fun editUkeySealImage(creditCode:String,width:String,height:String,file: okhttp3.MultipartBody.Part){
        editUKeySealModel.uploadUkey(creditCode,width,height,file)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.showUploadedSeal(it)
                        },{
                            view.showUploadError(ErrorMessages.toUserMessage(view.getActivity(),it))
                        }
                )

    }
    fun updateUkeySeal(bean: UkeySealBean){
        editUKeySealModel.putUkeyToOrder(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.onUpdateUkeySealResult(it)
                        },{
                            // Update failures go to showUploadMessage, while upload failures go to
                            // showUploadError.
                            view.showUploadMessage(ErrorMessages.toUserMessage(view.getActivity(),it))
                        }
                )
    }

}
