package cn.com.elromex.ui.signer.signer.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.ContactsParam
import cn.com.elromex.base.bean.IdentityOnesBean
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.scheduler.RxSchedulers

class AddSignerModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * The same string is sent whether it holds a phone number or an email. No format check happens
     * here.
     */
    fun queryIdentityByPhoneOrEmail(phoneOrEmail: String):
            l<IdentityOnesBean> = service.queryPhoneOrEmail(phoneOrEmail)
            .a(RxSchedulers.onMainTreadObservable())
            .a(dataTransformer<IdentityOnesBean, Result<IdentityOnesBean>>())

    /**
     * Emits the Boolean carried by the response, not the wrapping Result.
     */
    fun addContact(param: ContactsParam): l<Boolean> =
            service.addContact(param)
                    .a(RxSchedulers.onMainTreadObservable())
                    .a(dataTransformer<Boolean, Result<Boolean>>())
}
