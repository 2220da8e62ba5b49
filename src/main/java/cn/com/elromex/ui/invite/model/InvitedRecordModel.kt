package cn.com.elromex.ui.invite.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.InviteRegisterList
import cn.com.elromex.base.bean.InviteSummary
import cn.com.elromex.base.bean.PageBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.base.rx.scheduler.RxSchedulers

/**
 * Each request passes RxSchedulers.onMainTreadObservable() and then dataTransformer() before
 * reaching the caller.
 */
class InvitedRecordModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    fun getSummary():  l<InviteSummary> {
        return service.getCouponSummary()
                .a(RxSchedulers.onMainTreadObservable())
                .a(dataTransformer())
    }


    fun getRecords(bean: PageBean):  l<InviteRegisterList> {
        // The page bean goes to the service unchanged.
        return service.getUserInvitePage(bean)
                .a(RxSchedulers.onMainTreadObservable())
                .a(dataTransformer())
    }
}
