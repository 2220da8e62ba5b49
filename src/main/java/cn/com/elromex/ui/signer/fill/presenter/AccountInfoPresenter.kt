/*
 * Drives the account-info screen by loading provinces and cities and saving a public-transfer
 * record through accountInfoModel, then passing results or user-facing error text back to the
 * view. Each request is bound to the view's fragment lifecycle before it subscribes. Loading
 * cities and saving show a loading dialog and hide it on both success and failure, while provinces
 * load without one.
 */
package cn.com.elromex.ui.signer.fill.presenter

import cn.com.elromex.base.bean.PublicTransferResult
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.fill.contract.PublicTransferContract
import cn.com.elromex.ui.signer.fill.model.RegionTransferModel

class AccountInfoPresenter(view: PublicTransferContract.PublicTransferView) : BasePresenter<PublicTransferContract.PublicTransferView>(view) {
    /**
     * Must be assigned before any load or save call, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountInfoModel: RegionTransferModel

    /**
     * 查询省
     */
    fun loadProvinces(pageNum: Int, pageSize: Int) {
        accountInfoModel.getProvinces(pageNum, pageSize)
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe({
                    view.showProvinces(it.records)
                }, {
                    // requireContext throws if the fragment is no longer attached to a context
                    // when the error arrives.
                    view.showError(ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
                })
    }

    /**
     * 查询市
     */
    fun loadCities(upOneLevelId: String, pageNum: Int, pageSize: Int) {
        view.showLoaddingDilog()
        accountInfoModel.getCities(upOneLevelId, pageNum, pageSize)
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe({
                    view.hideLoaddingDilog()
                    view.showCities(it.records)
                }, {
                    view.hideLoaddingDilog()
                    view.showError(ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
                })
    }

    /**
     * 公转私修改/新建
     */
    fun saveTransfer(bean: PublicTransferResult) {
        view.showLoaddingDilog()
        accountInfoModel.saveTransfer(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe({
                    view.hideLoaddingDilog()
                    view.onSaveTransferResult(it)
                }, {
                    view.hideLoaddingDilog()
                    // Save failures go to showWarning, while load failures use showError.
                    view.showWarning(ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
                })
    }
}
