/*
 * Submits feedback text together with the attached multipart file parts through the API service.
 * The call is subscribed on the IO scheduler, and the response passes through the base
 * repository's data transformer to produce a Boolean result.
 */
package cn.com.elromex.ui.crop.model

import cn.com.elromex.app.PerActivity
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.SchedulerProvider
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.MultipartBody

/**
 * 意见反馈
 */
@PerActivity
class FeedbackModel @Inject constructor(private val service: IyinApiService)
    : BaseRepository<IyinApiService>(service) {
    fun submitFeedback(content: String,fileItem: MutableList<MultipartBody.Part>): Observable<Boolean> {
        return service.insertFeedback(content,fileItem)
                .subscribeOn(SchedulerProvider.io())
                .compose(dataTransformer())
    }

}
