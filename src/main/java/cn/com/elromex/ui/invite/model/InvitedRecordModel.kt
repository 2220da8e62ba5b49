/*
 * Fetches the invite coupon summary and a page of invite registrations from IyinApiService. Each
 * request first applies the RxSchedulers transformer and then dataTransformer from BaseRepository.
 * Callers therefore receive the payload types InviteSummary and InviteRegisterList, not the
 * service's response type.
 */
package cn.com.elromex.ui.invite.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.InviteRegisterList
import cn.com.elromex.base.bean.InviteSummary
import cn.com.elromex.base.bean.PageBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class InvitedRecordModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    fun getSummary():  Observable<InviteSummary> {
        return service.getInviteCouponSummary()
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer())
    }


    /**
     * The paging parameters in bean go to getInviteRegisterPage unchanged.
     */
    fun getRecords(bean: PageBean):  Observable<InviteRegisterList> {
        return service.getInviteRegisterPage(bean)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer())
    }
}
