/*
 * Declares fragment-side callbacks for a transfer form: province and city lists, the saved
 * PublicTransferBean, and error, success and warning text.
 */
package cn.com.elromex.ui.signer.fill.contract

import cn.com.elromex.base.bean.CityItem
import cn.com.elromex.base.bean.ProvinceItem
import cn.com.elromex.base.bean.PublicTransferBean
import cn.com.elromex.base.mvp.FragmentMvpView
import java.util.ArrayList

/**
 * 对公转账上下文
 */
interface PublicTransferContract {

    interface PublicTransferView : FragmentMvpView {

        fun showError(message : String?)

        /**
         * Unlike the nullable text callbacks, the saved transfer always arrives non-null.
         */
        fun onSaveTransferResult(transfer : PublicTransferBean)

        // 显示省份
        fun showProvinces(provinces : ArrayList<ProvinceItem>?)

        // 显示城市
        fun showCities(cities : ArrayList<CityItem>?)

        fun showSuccess(message: String?)

        fun showWarning(message: String?)
    }
}
