package cn.com.elromex.ui.my.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.AddSealBean
import cn.com.elromex.base.bean.SealDataBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.a.a.a.b
import d.w

/**
 * desc: 云印章
 */
class SealModel(private val iyinService: IyinApiService):BaseRepository<IyinApiService>(iyinService) {

    /**
     * @param back :上传印章图片数据
     */
    fun uploadCloudSeal(width: Int, height: Int, back: w.b): l<SealDataBean>{
        // Width and height are Int here, while both uploadUkey methods pass them as String.
        return iyinService.uploadCloudSeal(width,height,back)
                .a(b.a.a())
                .a(dataTransformer())
    }

    /**
     * @param bean :印章信息
     */
    fun addCloudSeal(bean: AddSealBean): l<Boolean>{
        // Returns only a Boolean, and the added seal itself is not returned.
        return iyinService.addCloudSeal(bean)
                .a(b.a.a())
                .a(dataTransformer())
    }

}
