/*
 * Uploads a head image bean through the API service and produces a String result. The call is
 * subscribed on the IO scheduler, and its response passes through the base repository's data
 * transformer.
 */
package cn.com.elromex.ui.crop.model

import cn.com.elromex.app.PerActivity
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.HeadImgBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.SchedulerProvider
import io.reactivex.Observable
import javax.inject.Inject
import retrofit2.http.Body

/**
 * 上传头像
 */
@PerActivity
class HeadModel @Inject constructor(private val service: IyinApiService)
    : BaseRepository<IyinApiService>(service) {

    fun uploadHeadImage(@Body bean: HeadImgBean): Observable<String> {
        return service.uploadHeadImage(bean)
                .subscribeOn(SchedulerProvider.io())
                .compose(dataTransformer())
    }

}
