/*
 * Callbacks for the template basic-info screen: the loaded info, the save result, and error or
 * warning text; TempBaseFillPresenter.getView casts its view to View2.
 */
package cn.com.elromex.ui.template.contract

import cn.com.elromex.base.bean.CompactBasicInfoBean
import cn.com.elromex.base.bean.CompactBasicInfoRespVO
import cn.com.elromex.base.mvp.ActivityMvpView

/**
 * Describe:模板基础填充
 */
interface TempBaseFillContract {

    interface View2 : ActivityMvpView {
        //获取基础信息
        fun showBasicInfo(dto: CompactBasicInfoBean)

        //保存基础信息
        fun showBasicInfoResult(dto: CompactBasicInfoRespVO)

        //失败
        fun showError(msg: String)
        //警告
        fun showWarning(msg: String)
    }

}
