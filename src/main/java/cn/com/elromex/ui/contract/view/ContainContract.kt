package cn.com.elromex.ui.contract.view

import cn.com.elromex.base.bean.ContractBean
import cn.com.elromex.base.mvp.FragmentMvpView

interface ContainContract {

    interface View2 : FragmentMvpView {

        /**
         * ContainPresenter always passes -1 as the code; the message is already text for the user.
         */
        fun showError(code: Int, message: String)

        fun showContracts(bean: ContractBean)

        fun showFirstResult(result: String)

        fun showFirstError(message: String)

        fun showSecondResult(result: String)

        fun showSecondError(message: String)
    }
}
