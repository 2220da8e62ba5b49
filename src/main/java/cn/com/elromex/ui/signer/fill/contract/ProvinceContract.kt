/*
 * Declares callbacks that receive nullable province and city lists, three nullable text channels
 * and a Boolean draft-save result.
 */
package cn.com.elromex.ui.signer.fill.contract

import cn.com.elromex.base.bean.CityItem
import cn.com.elromex.base.bean.ProvinceItem
import cn.com.elromex.base.mvp.ActivityMvpView
import java.util.ArrayList

interface ProvinceContract {

    interface ProvinceView : ActivityMvpView {

        fun showError(message: String?)

        /**
         * The list parameters are typed as java.util.ArrayList, so callers must hand over an
         * ArrayList rather than any List.
         */
        fun showProvinces(provinces : ArrayList<ProvinceItem>?)

        fun showCities(cities : ArrayList<CityItem>?)

        fun showMessage(message : String?)

        fun showWarning(message: String?)

        /**
         * Receives the Boolean emitted when the order draft is saved.
         */
        fun onSaveDraftSuccess(result: Boolean)

    }
}
