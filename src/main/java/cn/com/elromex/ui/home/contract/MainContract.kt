package cn.com.elromex.ui.home.contract

import cn.com.elromex.base.bean.Advertisement
import cn.com.elromex.base.bean.UpdateBean
import cn.com.elromex.base.mvp.ActivityMvpView
import java.text.ParseException

interface MainContract {

    interface View2: ActivityMvpView {
        fun onUpdateCheckFailed()
        /**
         * Lets Java callers catch the ParseException an implementation may throw.
         */
        @Throws(ParseException::class)
        fun showAdvertisement(advertisement: Advertisement)
        fun showUpdate(updateBean: UpdateBean)
    }
}
