/*
 * Supplies the requests behind the contract-creation screen: saving a temporary sign field,
 * reading a contract's sign field positions, reading a signature picture's details, and checking
 * an SMS code without login. Each method builds an Observable from IyinApiService and applies the
 * main-thread schedulers. It then applies the inherited dataTransformer, so callers get the Result
 * payload type rather than the wrapper.
 */
package cn.com.elromex.ui.signer.signer.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.DetailPosBean
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.bean.SignatureDetailBean
import cn.com.elromex.base.bean.TemporaryBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class CreateModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {
    /**
     * Sends the TemporaryBean to signCompactFieldTemporary; the SignResultBean payload is the type
     * showTemporaryFieldResult takes.
     */
    fun addTemporaryField(bean: TemporaryBean):
            Observable<SignResultBean> = service.signCompactFieldTemporary(bean)
            .compose(RxSchedulers.onMainTreadObservable())
            .compose(dataTransformer<SignResultBean, Result<SignResultBean>>())

    /**
     * compactId goes straight to getCompactSignFieldDetail; the emitted DetailPosBean fits
     * showContractPosition.
     */
    fun getContractPosition(compactId: String):
            Observable<DetailPosBean> = service.getCompactSignFieldDetail(compactId)
            .compose(RxSchedulers.onMainTreadObservable())
            .compose(dataTransformer<DetailPosBean, Result<DetailPosBean>>())

    /**
     * pictureCode is forwarded to getSignaturePictureDetail.
     */
    fun getSignatureDetail(pictureCode: String):
            Observable<SignatureDetailBean> = service.getSignaturePictureDetail(pictureCode)
            .compose(RxSchedulers.onMainTreadObservable())
            .compose(dataTransformer<SignatureDetailBean, Result<SignatureDetailBean>>())
    /**
     * Uses the SMS check for users who are not logged in; the unwrapped Boolean matches
     * showVerifyResult.
     */
    fun getVerification(verify: VerifyBean): Observable<Boolean> = service.verifyNotLoginSmsCode(verify)
            .compose(RxSchedulers.onMainTreadObservable())
            .compose(dataTransformer<Boolean, Result<Boolean>>())
}
