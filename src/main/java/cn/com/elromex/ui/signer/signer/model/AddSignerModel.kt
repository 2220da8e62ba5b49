/*
 * Wraps two API calls used when adding a signer: looking up identities by phone or email, and
 * saving a contact. Each call switches scheduling through RxSchedulers and then applies the
 * inherited dataTransformer. Its type parameters map the Result<T> response to a stream of T.
 */
package cn.com.elromex.ui.signer.signer.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.ContactsParam
import cn.com.elromex.base.bean.IdentityOnesBean
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class AddSignerModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * The string goes to getAllIdentities unchanged, so phone or email detection is left to the
     * server.
     */
    fun queryIdentityByPhoneOrEmail(phoneOrEmail: String):
            Observable<IdentityOnesBean> = service.getAllIdentities(phoneOrEmail)
            .compose(RxSchedulers.onMainTreadObservable())
            .compose(dataTransformer<IdentityOnesBean, Result<IdentityOnesBean>>())

    fun addContact(param: ContactsParam): Observable<Boolean> =
            service.addContact(param)
                    .compose(RxSchedulers.onMainTreadObservable())
                    .compose(dataTransformer<Boolean, Result<Boolean>>())
}
