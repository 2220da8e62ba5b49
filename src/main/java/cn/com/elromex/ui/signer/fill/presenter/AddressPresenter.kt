/*
 * Loads the province and city lists for an address picker and saves company or personal order
 * drafts, passing each result or error to the ProvinceView. Every method calls a model that
 * returns a reactive stream and binds it to the view's activity through LifecycleUtils. It then
 * sends either the success value or a message built by ErrorMessages to one view callback. Both
 * models are lateinit and must be assigned before any method runs. Every method except
 * loadProvinces opens the loading dialog first and closes it on both the success and error paths.
 */
package cn.com.elromex.ui.signer.fill.presenter

import cn.com.elromex.base.bean.OrderInfoBean
import cn.com.elromex.base.bean.PersonalOrderInfo
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.certificate.model.CertificateOrderModel
import cn.com.elromex.ui.signer.fill.contract.ProvinceContract.ProvinceView
import cn.com.elromex.ui.signer.fill.model.RegionModel

class AddressPresenter(view: ProvinceView) : BasePresenter<ProvinceView>(view) {

    /**
     * Serves the province and city lookups; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addressModel: RegionModel

    /**
     * Serves draft saving for both submit methods and follows the same lateinit rule as
     * addressModel.
     */
    lateinit var certificateModel: CertificateOrderModel


    /**
     * No loading dialog is shown here, so the user sees a failure only through showMessage;
     * current and size go unchanged to the model as the page to fetch.
     */
    fun loadProvinces(current: Int, size: Int) {
        addressModel.getProvinces(current, size)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.showProvinces(it.records)
                        },
                        {
                            view.showMessage(ErrorMessages.toUserMessage(view.getActivity(), it))
                        }
                )
    }

    /**
     * upOneLevelId is the parent region whose cities are fetched; unlike loadProvinces, a failure
     * here goes to showError.
     */
    fun loadCities(upOneLevelId: String, current: Int, size: Int) {
        view.showLoaddingDilog()
        addressModel.getCities(upOneLevelId, current, size)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            // The dialog is closed before showCities so it does not stay open over
                            // the list; the error branch closes it the same way.
                            view.hideLoaddingDilog()
                            view.showCities(it.records)
                        },
                        {
                            view.hideLoaddingDilog()
                            view.showError(ErrorMessages.toUserMessage(view.getActivity(), it))
                        }
                )
    }


    /**
     * Company and personal drafts share the same callbacks: success goes to onSaveDraftSuccess and
     * failure to showWarning.
     */
    fun submitOrderInfo(bean: OrderInfoBean) {
        view.showLoaddingDilog()
        certificateModel.saveOrderDraft(bean).compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.hideLoaddingDilog()
                            view.onSaveDraftSuccess(it)
                        },
                        {
                            view.hideLoaddingDilog()
                            view.showWarning(ErrorMessages.toUserMessage(view.getActivity(), it))
                        }
                )
    }


    /**
     * Same flow as submitOrderInfo, but the personal draft goes through savePersonalOrderDraft.
     */
    fun submitPersonalOrderInfo(bean: PersonalOrderInfo) {
        view.showLoaddingDilog()
        certificateModel.savePersonalOrderDraft(bean).compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.hideLoaddingDilog()
                            view.onSaveDraftSuccess(it)
                        },
                        {
                            view.hideLoaddingDilog()
                            view.showWarning(ErrorMessages.toUserMessage(view.getActivity(), it))
                        }
                )
    }



}
