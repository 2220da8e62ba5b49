package cn.com.elromex.ui.signer.signer.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.DetailPosBean
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.bean.SignatureDetailBean
import cn.com.elromex.base.bean.TemporaryBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.scheduler.RxSchedulers

/**
 * Each call applies the RxSchedulers main-thread transformer and then dataTransformer, so
 * subscribers receive the bean type rather than Result.
 */
class CreateModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {
    fun addTemporaryField(bean: TemporaryBean):
            l<SignResultBean> = service.addTemporaryField(bean)
            .a(RxSchedulers.onMainTreadObservable())
            .a(dataTransformer<SignResultBean, Result<SignResultBean>>())

    fun getContractPosition(compactId: String):
            l<DetailPosBean> = service.getContractPosition(compactId)
            .a(RxSchedulers.onMainTreadObservable())
            .a(dataTransformer<DetailPosBean, Result<DetailPosBean>>())

    /**
     * pictureCode is forwarded to getPictrueDetail, and the service method keeps that spelling.
     */
    fun getSignatureDetail(pictureCode: String):
            l<SignatureDetailBean> = service.getPictrueDetail(pictureCode)
            .a(RxSchedulers.onMainTreadObservable())
            .a(dataTransformer<SignatureDetailBean, Result<SignatureDetailBean>>())
    /**
     * Emits only the Boolean outcome of the verification request.
     */
    fun getVerification(verify: VerifyBean): l<Boolean> = service.getVerification(verify)
            .a(RxSchedulers.onMainTreadObservable())
            .a(dataTransformer<Boolean, Result<Boolean>>())
}
