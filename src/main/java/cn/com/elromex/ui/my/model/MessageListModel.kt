package cn.com.elromex.ui.my.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.MessageRecords
import cn.com.elromex.base.bean.MessageReqBean
import cn.com.elromex.base.bean.MsgDeletedBean
import cn.com.elromex.base.bean.MsgUpdateBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.a.a.a.b

/**
 * 消息列表
 */
class MessageListModel(private val iyinService: IyinApiService): BaseRepository<IyinApiService>(iyinService) {

    /**
     * @param bean 消息列表请求参数
     */
    fun getMessageList(bean: MessageReqBean): l<MessageRecords>{
        // The request bean is forwarded unchanged, with no defaults filled in here.
        return iyinService.getMessageList(bean)
                .a(b.a.a())
                .a(dataTransformer())
    }

    /**
     * @param noticeId 消息ID
     */
    fun deleteMessage(noticeId: MsgUpdateBean): l<MsgDeletedBean>{
        // Despite its name, noticeId is a whole MsgUpdateBean, forwarded as is.
        return iyinService.deleteMessage(noticeId)
                .a(b.a.a())
                .a(dataTransformer())
    }

}
