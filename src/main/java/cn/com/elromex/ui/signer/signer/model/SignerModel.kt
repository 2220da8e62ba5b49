/*
 * Posts a contract's signer info and its signature fields. addSignerInfo unwraps the Result into a
 * String. addSignerField skips dataTransformer and hands callers the whole Result<SignResultBean>.
 */
package cn.com.elromex.ui.signer.signer.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.bean.SignInfoBean
import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.bean.SignatureFieldBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class SignerModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {
    fun addSignerInfo(bean: SignInfoBean): Observable<String> = service.saveCompactSignInfo(bean)
            .compose(RxSchedulers.onMainTreadObservable())
            .compose(dataTransformer<String, Result<String>>())

    /**
     * With no dataTransformer here, any inspection of the Result's status is left to the
     * subscriber.
     */
    fun addSignerField(bean: SignatureFieldBean):
            Observable<Result<SignResultBean>> = service.signCompactField(bean)
            .compose(RxSchedulers.onMainTreadObservable())
}
