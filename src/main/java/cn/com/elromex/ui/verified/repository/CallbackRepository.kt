package cn.com.elromex.ui.verified.repository

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.CallBackResultBean
import cn.com.elromex.base.bean.CallbackBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.a.a.a.b_2

/**
 * Fetches the face verification result for a callback body.
 */
class CallbackRepository(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 获取回调结果
     */
    fun checkResult(body: CallbackBean): l<CallBackResultBean> {
        // dataTransformer() is applied, so the caller receives CallBackResultBean rather than a
        // wrapper.
        return service
                .verifyRealNameFace(body)
                .a(b_2.a_4.a())
                .a(dataTransformer())
    }
}
