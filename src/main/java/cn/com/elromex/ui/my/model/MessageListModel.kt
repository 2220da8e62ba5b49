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
     * @param bean the MsgUpdateBean: operation type, message record ids and user id
     */
    fun deleteMessage(bean: MsgUpdateBean): Observable<MsgDeletedBean>{
        // The whole MsgUpdateBean is forwarded as is.
        return iyinService.updateMessageRecord(bean)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

}
