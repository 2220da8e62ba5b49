/*
 * Uploads a seal image with its width and height to get a SealDataBean, and saves seal details
 * from an AddSealBean. Both calls compose RxSchedulers.ioMain() and then dataTransformer().
 */
package cn.com.elromex.ui.my.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.AddSealBean
import cn.com.elromex.base.bean.SealDataBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import okhttp3.MultipartBody

/**
 * desc: 云印章
 */
class SealModel(private val iyinService: IyinApiService):BaseRepository<IyinApiService>(iyinService) {

    /**
     * @param back :上传印章图片数据
     */
    fun uploadCloudSeal(width: Int, height: Int, back: MultipartBody.Part): Observable<SealDataBean>{
        // Width and height travel as Ints here, while the UkeyModel upload takes them as Strings.
        return iyinService.uploadCloudSealImage(width,height,back)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    /**
     * @param bean :印章信息
     */
    fun addCloudSeal(bean: AddSealBean): Observable<Boolean>{
        // Emits the Boolean that dataTransformer() yields for the save.
        return iyinService.addCloudSealInfo(bean)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

}
