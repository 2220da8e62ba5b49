/*
 * Wraps the three IyinApiService calls used while signing: loading the signature positions of a
 * contract, submitting a SignPack, and checking an SMS code for a user who is not logged in. Each
 * call composes RxUtils.io2mainRxV2. Only the position call and the verification call also pass
 * through dataTransformer.
 */
package cn.com.elromex.ui.contract.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.DetailPosBean
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.bean.SignPack
import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxUtils

class SignModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    fun getSignatureDetail(compactId: String): Observable<DetailPosBean> {
        return service.getCompactSignatureDetail(compactId).
                compose(RxUtils.io2mainRxV2()).compose(dataTransformer())
    }


    /**
     * No dataTransformer is applied here, so subscribers receive the whole Result that wraps
     * SignResultBean and must unwrap it themselves.
     */
    fun commitSignature(signPack: SignPack): Observable<Result<SignResultBean>> {
        return service.signCompact(signPack).compose(RxUtils.io2mainRxV2())
    }

    fun getVerification(verify: VerifyBean): Observable<Boolean> {
        return service.verifyNotLoginSmsCode(verify).compose(RxUtils.io2mainRxV2()).
                compose(dataTransformer())
    }
}
