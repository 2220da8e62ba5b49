/*
 * Presenter that asks BankModel for bank lists under three BankConfigBean settings and sends each
 * result to a different view method. Every call follows the same chain. It builds the config,
 * fetches, composes the stream with LifecycleUtils.bindToLifecycle using the view's activity, and
 * subscribes with a success and a failure handler. None of these calls opens a loading dialog.
 */
package cn.com.elromex.ui.signer.fill.presenter

import cn.com.elromex.base.bean.BankConfigBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.fill.contract.BankContract
import cn.com.elromex.ui.signer.fill.model.BankModel
import javax.inject.Inject

class BankListPresenter(view: BankContract.BankView) : BasePresenter<BankContract.BankView>(view) {
    /**
     * Set by injection after construction. Because it is lateinit, calling any load method before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bankListModel: BankModel

    /**
     * Uses config ("", "1"). The list goes to showAllBanks and failures go to showWarning.
     */
    fun loadBankList() {
        bankListModel
            .getBanksByConfig(BankConfigBean("", "1"))
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe({ list -> view.showAllBanks(list) }, { throwable ->
                view.showWarning(ErrorMessages.toUserMessage(view.getActivity(), throwable))
            })
    }

    /**
     * Uses config ("0", "2"). The list goes to showBanks and failures go to showError.
     */
    fun loadSecondaryBankList() {
        bankListModel
            .getBanksByConfig(BankConfigBean("0", "2"))
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe({ list -> view.showBanks(list) }, { throwable ->
                view.showError(ErrorMessages.toUserMessage(view.getActivity(), throwable))
            })
    }

    /**
     * The key fills the first config field, so "abc" builds BankConfigBean("abc", "1"). Results go
     * to showSearchResults and failures to showMessage.
     */
    fun loadBankListByKey(key: String) {
        bankListModel
            .getBanksByConfig(BankConfigBean(key, "1"))
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe({ list -> view.showSearchResults(list) }, { throwable ->
                view.showMessage(ErrorMessages.toUserMessage(view.getActivity(), throwable))
            })
    }
}
