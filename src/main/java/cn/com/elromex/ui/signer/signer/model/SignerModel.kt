package cn.com.elromex.ui.signer.signer.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.bean.SignInfoBean
import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.bean.SignatureFieldBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.scheduler.RxSchedulers

class SignerModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {
    fun addSignerInfo(bean: SignInfoBean): l<String> = service.addSignerInfo(bean)
            .a(RxSchedulers.onMainTreadObservable())
            .a(dataTransformer<String, Result<String>>())

    /**
     * Unlike addSignerInfo, no dataTransformer is applied here. Callers get the whole Result and
     * must inspect it themselves.
     */
    fun addSignerField(bean: SignatureFieldBean):
            l<Result<SignResultBean>> = service.addSignerField(bean)
            .a(RxSchedulers.onMainTreadObservable())
}
