/*
 * Fetches one page of contacts, scheduled on the main thread and unwrapped from Result into a
 * ContactListBean stream.
 */
package cn.com.elromex.ui.signer.signer.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.ContactListBean
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class ContactListModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * page and pageSize are forwarded as is; no range check happens here.
     */
    fun querySignerPage(page: Int, pageSize: Int):
            Observable<ContactListBean> = service.getContactPage(page, pageSize)
            .compose(RxSchedulers.onMainTreadObservable())
            .compose(dataTransformer<ContactListBean, Result<ContactListBean>>())
}
