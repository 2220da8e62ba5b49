/*
 * Fetches one MsgDetailBean by message id from IyinApiService, composing RxSchedulers.ioMain() and
 * then the inherited dataTransformer() onto the returned Observable.
 */
package cn.com.elromex.ui.my.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.MsgDetailBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

/**
 * 消息详情
 */
class MessageDetailModel(private val iyinService: IyinApiService): BaseRepository<IyinApiService>(iyinService) {

    /**
     * @param id 消息ID
     */
    fun getMessageDetail(id: String): Observable<MsgDetailBean>{
        // The id is passed to the service unchanged; no check for an empty id is made here.
        return iyinService.getMessageNoticeDetail(id)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

}
