/*
 * Presenter that fetches one page of sign packages through PackageListModel and hands it to
 * showPackages. Failures become showError text, and no loading dialog is shown.
 */
package cn.com.elromex.ui.signer.fill.presenter

import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.fill.contract.PackageListContract
import cn.com.elromex.ui.signer.fill.model.PackageListModel
import javax.inject.Inject

class PackageListPresenter(view: PackageListContract.PackageListView): BasePresenter<PackageListContract.PackageListView>(view) {

    @Inject
    lateinit var packageListModel: PackageListModel

    /**
     * pageNum and pageSize go straight to getSignPackages with no checks, so any paging limits are
     * up to the model.
     */
    fun loadPackages(pageNum: Int, pageSize: Int){
        packageListModel
            .getSignPackages(pageNum, pageSize)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe({bean -> view.showPackages(bean)}, {throwable->
                view.showError(ErrorMessages.toUserMessage(view.getActivity(), throwable))
            })
    }
}
