/*
 * Uploads an enterprise seal image and updates a seal from a UkeySealBean, wrapping each call in
 * RxSchedulers.ioMain() and then dataTransformer().
 */
package cn.com.elromex.ui.my.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.SealDataBean
import cn.com.elromex.base.bean.UkeySealBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import okhttp3.MultipartBody

/**
 * desc: 云印章
 */
class UkeySealModel(private val iyinService: IyinApiService):BaseRepository<IyinApiService>(iyinService) {

    /**
     * Ukey签署
     * @param bean：ukey所需签署参数
     */
    fun putUkeyToOrder(bean: UkeySealBean):Observable<Boolean>{
        // Sends the whole UkeySealBean and emits the Boolean that dataTransformer() produces.
        return iyinService.updateUkeySeal(bean)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    /**
     * @param creditCode 统一社会信用代码
     * @param width 印章图片宽度
     * @param height 印章图片高度
     * @param file 印章图片
     */
    fun uploadUkey(creditCode:String,width:String,height:String,file: MultipartBody.Part):Observable<SealDataBean>{
        // Makes the same service call with the same arguments as UkeyModel.uploadUkey, so keep the
        // two matching when changing either.
        return iyinService.uploadEnterpriseCustomSealImage(creditCode,width,height,file)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

}
