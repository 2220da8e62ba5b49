/*
 * Makes four IyinApiService calls for signatures: upload a SignPictBean to get a SealDataBean,
 * save an AddSignBean, start a personal order as a SignOrderBean, and bind a SignDefinedBean. Each
 * call is composed with RxSchedulers.ioMain() and then dataTransformer(). The class holds no
 * state, so the calls share nothing and their order is left to the caller.
 */
package cn.com.elromex.ui.my.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.AddSignBean
import cn.com.elromex.base.bean.SealDataBean
import cn.com.elromex.base.bean.SignDefinedBean
import cn.com.elromex.base.bean.SignOrderBean
import cn.com.elromex.base.bean.SignPictBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

/**
 * desc: 云印章
 */
class SignModel(private val iyinService: IyinApiService):BaseRepository<IyinApiService>(iyinService) {

    /**
     * @param bean :手写签字照
     */
    fun uploadCloudSign(bean: SignPictBean): Observable<SealDataBean>{
        return iyinService.uploadSealFile(bean)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    /**
     * @param bean :签字信息
     */
    fun saveCloudSign(bean: AddSignBean): Observable<String>{
        // Unlike the other calls here, the save yields a String rather than a Boolean.
        return iyinService.saveCloudSignature(bean)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    /**
     * 初始化个人订单
     */
    fun initPersonUkeyOrder(): Observable<SignOrderBean>{
        // Takes no input; the order data comes entirely from the service response.
        return iyinService.initPersonalSeal()
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    /**
     * Ukey绑定个人印章
     * @param bean：绑定印章信息
     */
    fun bindSignToOrder(bean: SignDefinedBean):Observable<Boolean>{
        // Emits the Boolean that dataTransformer() produces for the bind request.
        return iyinService.savePersonalCustomSign(bean)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

}
