/*
 * Fetches the unread summary as a MessageCenterBean from IyinApiService, with
 * RxSchedulers.ioMain() and then dataTransformer() composed in that order.
 */
package cn.com.elromex.ui.my.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.MessageCenterBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

/**
 * 消息中心首页
 */
class MessageModel(private val iyinService: IyinApiService): BaseRepository<IyinApiService>(iyinService) {

    /**
     * 消息列表未阅读数量
     */
    fun getUnreadInfo(): Observable<MessageCenterBean>{
        // Nothing is cached here, so each call builds a new request chain.
        return iyinService.getNotReadMessageCenter()
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

}
