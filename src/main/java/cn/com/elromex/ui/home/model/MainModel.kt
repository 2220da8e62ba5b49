package cn.com.elromex.ui.home.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.Advertisement
import cn.com.elromex.base.bean.UpdateBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.core.net.rx.RxSchedulers

class MainModel(apiService: IyinApiService): BaseRepository<IyinApiService>(apiService) {

    fun checkUpdate(versionCode: String): l<UpdateBean>{
        // The second checkUpdate argument is always 1 here. Only versionCode comes from the
        // caller.
        return service.checkUpdate(versionCode, 1)
                .a(RxSchedulers.ioToMain())
                .a(dataTransformer())
    }


    fun fetchAdvertisement():l<Advertisement>{
        return service.advertisement
                .a(RxSchedulers.ioToMain())
                .a(dataTransformer())
    }
}
