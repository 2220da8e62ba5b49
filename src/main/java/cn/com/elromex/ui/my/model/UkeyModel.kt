/*
 * Starts an enterprise order as a SealOrderBean, uploads a seal image with a credit code and size
 * to get a SealDataBean, and binds a SealDefinedBean. Every call composes RxSchedulers.ioMain()
 * and then dataTransformer(), and no state is kept between calls.
 */
package cn.com.elromex.ui.my.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.SealDataBean
import cn.com.elromex.base.bean.SealDefinedBean
import cn.com.elromex.base.bean.SealOrderBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import okhttp3.MultipartBody

/**
 * desc: 云印章
 */
class UkeyModel(private val iyinService: IyinApiService):BaseRepository<IyinApiService>(iyinService) {

    /**
     * 初始化企业订单
     */
    fun initUkeyOrder(): Observable<SealOrderBean>{
        return iyinService.initEnterpriseSeal()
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
        // Width and height are Strings forwarded unchanged; UkeySealModel.uploadUkey makes the
        // same service call with the same arguments.
        return iyinService.uploadEnterpriseCustomSealImage(creditCode,width,height,file)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    /**
     * Ukey绑定企业印章
     * @param bean：绑定印章信息
     */
    fun bindUkeyToOrder(bean: SealDefinedBean):Observable<Boolean>{
        // Emits the Boolean that dataTransformer() produces for the bind.
        return iyinService.saveEnterpriseCustomSeal(bean)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

}
