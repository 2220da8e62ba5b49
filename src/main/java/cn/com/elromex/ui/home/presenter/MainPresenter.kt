package cn.com.elromex.ui.home.presenter

import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.home.contract.MainContract
import cn.com.elromex.ui.home.model.MainModel
import javax.inject.Inject

/**
 * 主页的presenter
 */
class MainPresenter(view: MainContract.View2): BasePresenter<MainContract.View2>(view){
    @Inject
    lateinit var mainModel: MainModel

    fun checkUpdate(versionCode: String) {
        mainModel.checkUpdate(versionCode)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({
                    // A null result from the update check shows nothing.
                    if(it != null){
                        view.showUpdate(it)
                    }
                }, {
                    // onUpdateCheckFailed() runs only on the error path, after the error is
                    // handled.
                    ErrorMessages.toUserMessage(view.getActivity(), it)
                    view.onUpdateCheckFailed()
                })
    }

    fun loadAdvertisement(){
        mainModel.fetchAdvertisement()
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({
                    // Null results and errors both leave the view without an advertisement.
                    if(it != null){
                        view.showAdvertisement(it)
                    }


                }, {  })
    }
}
