package cn.com.elromex.ui.home.contract

import cn.com.elromex.base.bean.ContractBean
import cn.com.elromex.base.bean.StatusNumBean
import cn.com.elromex.base.mvp.FragmentMvpView

interface HomeContract {

    interface View2: FragmentMvpView{
        /**
         * HomePresenter sends -1 as the code for every contract-list failure. The message comes
         * already resolved by ErrorMessages.
         */
        fun showError( code: Int, message: String?)
        fun showContracts(bean: ContractBean)
        fun showStatusNums(nums: List<StatusNumBean>)
        fun showUnreadMark(hasUnread: Boolean)
        fun onUrgeSuccess(data: String)
        fun onUrgeFailure(message: String)
        fun onDeleteSuccess(data: String)
        fun onDeleteFailure(message: String)
    }


}
