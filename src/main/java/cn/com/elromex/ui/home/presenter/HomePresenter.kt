package cn.com.elromex.ui.home.presenter

import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.contract.model.ContainModel
import cn.com.elromex.ui.home.contract.HomeContract
import cn.com.elromex.ui.home.model.HomeModel
import cn.com.elromex.ui.home.model.OperateModel
import cn.com.elromex.ui.my.model.MessageModel
import cn.com.elromex.ui.my.model.UserInfoModel
import cn.com.elromex.ui.signer.signer.model.CreateModel
import cn.com.elromex.utils.DetailPosCallback
import cn.com.elromex.view.MessageToast
import javax.inject.Inject

class HomePresenter(view: HomeContract.View2) : BasePresenter<HomeContract.View2>(view) {
    /**
     * These lateinit models must be injected before any load method runs. Reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var homeModel: HomeModel
    @Inject
    lateinit var containModel: ContainModel
    @Inject
    lateinit var myModel: UserInfoModel
    @Inject
    lateinit var oprateModel: OperateModel
    @Inject
    lateinit var createModel: CreateModel
    @Inject
    lateinit var messageCenterModel: MessageModel


    /*合同状态统计*/
    fun loadContractStatusNums() {
        homeModel.fetchContractStatusNums()
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe({
                    view.showStatusNums(it)
                }, {
                    // A failed count only toasts; showError(-1) is the list's failure path.
                    val msg = (ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
                    MessageToast.show(msg)
                })
    }

    fun loadContracts(blockStatusType: String, pageSize: String, pageNum: String) {
        containModel.getContractList(blockStatusType, pageSize, pageNum, "")
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe({
                    view.showContracts(it)
                }, {
                    val msg = (ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
                    // Every list failure reaches the view with code -1.
                    view.showError(-1, msg)
                })
    }


    /*企业实名信息*/
    fun loadEnterpriseInfo() {
        // Errors are ignored here, so the stored enterprise data and account number stay
        // unchanged.
        myModel.getCompanyDetails()
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe({
                    UserPrefs.userEnterprise = it
                    UserPrefs.accountNo = it.accountNo
                }, {  })
    }

    /*个人实名信息*/
    fun loadPersonInfo() {
        // This also writes the account number. Whichever of the two loads finishes last decides
        // the stored value.
        myModel.getPersonDetails()
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe({
                    UserPrefs.userPersonal = it
                    UserPrefs.accountNo = it.accountNo
                }, { })
    }


    fun urgeContract(compactId: String) {
        // The loading dialog is hidden in both the success and error branches, before the view
        // callback runs.
        view.showLoaddingDilog()
        oprateModel.urgeContracts(compactId)
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe({
                    view.hideLoaddingDilog()
                    view.onUrgeSuccess(it)
                }, {
                    view.hideLoaddingDilog()
                    val msg = (ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
                    view.onUrgeFailure(msg)
                })
    }

    fun deleteContract(compactId: String) {
        view.showLoaddingDilog()
        oprateModel.deleteContracts(compactId)
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe({
                    view.hideLoaddingDilog()
                    view.onDeleteSuccess(it)
                }, {
                    view.hideLoaddingDilog()
                    val msg = (ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
                    view.onDeleteFailure(msg)
                })
    }

    /**
     * 合同签署位置
     */
    fun fetchSignPosition(compactId: String, callback: DetailPosCallback) {
        view.showLoaddingDilog()
        createModel.getContractPosition(compactId)
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe({
                    view.hideLoaddingDilog()
                    callback.onDetailPos(it)
                }, {
                    // Failures only show a toast. The callback is never invoked on error.
                    view.hideLoaddingDilog()
                    val msg = (ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
                    MessageToast.show(msg)
                })
    }

    fun loadMessageFlags() {
        messageCenterModel.getUnreadInfo()
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe({
                    // The unread mark is off only when all three flags are non-zero. For example,
                    // flags 1, 1, 0 give showUnreadMark(true). Errors leave the mark as it was.
                    if (it.activityNoticeReadFlag != 0 && it.compactNoticeReadFlag != 0 && it.enterpriseNoticeReadFlag != 0) {
                        view.showUnreadMark(false)
                    } else {
                        view.showUnreadMark(true)
                    }
                }, {

                })

    }
}
