package cn.com.elromex.ui.my.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.MessageRecords
import cn.com.elromex.base.bean.MessageReqBean
import cn.com.elromex.base.bean.MsgDeletedBean
import cn.com.elromex.base.bean.MsgUpdateBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

/**
 * 消息列表
 */
class MessageListModel(private val iyinService: IyinApiService): BaseRepository<IyinApiService>(iyinService) {

    /**
     * @param bean 消息列表请求参数
     */
    fun getMessageList(bean: MessageReqBean): Observable<MessageRecords>{
        // The request bean is forwarded unchanged, with no defaults filled in here.
        return iyinService.getLoginMessageList(bean)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    /**
     * @param noticeId 消息ID
     */
    fun deleteMessage(noticeId: MsgUpdateBean): Observable<MsgDeletedBean>{
        // Despite its name, noticeId is a whole MsgUpdateBean, forwarded as is.
        return iyinService.updateMessageRecord(noticeId)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

}
