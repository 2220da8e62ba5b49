package cn.com.elromex.ui.home.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.Advertisement
import cn.com.elromex.base.bean.UpdateBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class MainModel(apiService: IyinApiService): BaseRepository<IyinApiService>(apiService) {

    fun checkUpdate(versionCode: String): Observable<UpdateBean>{
        // The second checkUpdate argument is always 1 here. Only versionCode comes from the
        // caller.
        return getService().getUpgradeVersionInfo(versionCode, 1)
                .compose(RxSchedulers.ioToMain())
                .compose(dataTransformer())
    }


    fun fetchAdvertisement():Observable<Advertisement>{
        return getService().getAdvertisement()
                .compose(RxSchedulers.ioToMain())
                .compose(dataTransformer())
    }
}
