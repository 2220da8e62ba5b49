package cn.com.elromex.ui.my.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.MsgDetailBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.a.a.a.b

/**
 * 消息详情
 */
class MessageDetailModel(private val iyinService: IyinApiService): BaseRepository<IyinApiService>(iyinService) {

    /**
     * @param id 消息ID
     */
    fun getMessageDetail(id: String): l<MsgDetailBean>{
        // The id is passed unchanged, and an empty id is not rejected here.
        return iyinService.messageDetail(id)
                .a(b.a.a())
                .a(dataTransformer())
    }

}
