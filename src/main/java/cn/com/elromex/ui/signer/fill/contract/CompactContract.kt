/*
 * Declares the three callbacks a CompactView implements: fetched basic info, a successful submit
 * carrying the returned CompactInfoBean, and error text.
 */
package cn.com.elromex.ui.signer.fill.contract

import cn.com.elromex.base.bean.CompactBasicInfoBean
import cn.com.elromex.base.bean.CompactInfoBean
import cn.com.elromex.base.mvp.ActivityMvpView

interface CompactContract {

    /**
     * Both info beans and the error message are non-null.
     */
    interface CompactView : ActivityMvpView {

        fun showBasicInfo(info : CompactBasicInfoBean)

        fun onSubmitInfoSuccess(info : CompactInfoBean)

        fun showError(message : String)
    }
}
