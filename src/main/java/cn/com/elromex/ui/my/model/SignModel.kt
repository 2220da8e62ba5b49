package cn.com.elromex.ui.my.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.AddSignBean
import cn.com.elromex.base.bean.SealDataBean
import cn.com.elromex.base.bean.SignDefinedBean
import cn.com.elromex.base.bean.SignOrderBean
import cn.com.elromex.base.bean.SignPictBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.a.a.a.b

/**
 * desc: 云印章
 */
class SignModel(private val iyinService: IyinApiService):BaseRepository<IyinApiService>(iyinService) {

    /**
     * @param bean :手写签字照
     */
    fun uploadCloudSign(bean: SignPictBean): l<SealDataBean>{
        // Yields a SealDataBean, the same type the seal uploads return.
        return iyinService.uploadCloudSign(bean)
                .a(b.a.a())
                .a(dataTransformer())
    }

    /**
     * @param bean :签字信息
     */
    fun saveCloudSign(bean: AddSignBean): l<String>{
        // Yields a String rather than the Boolean returned by the other add and bind calls.
        return iyinService.saveCloudSign(bean)
                .a(b.a.a())
                .a(dataTransformer())
    }

    /**
     * 初始化个人订单
     */
    fun initPersonUkeyOrder(): l<SignOrderBean>{
        return iyinService.initPersonUkeyOrder()
                .a(b.a.a())
                .a(dataTransformer())
    }

    /**
     * Ukey绑定个人印章
     * @param bean：绑定印章信息
     */
    fun bindSignToOrder(bean: SignDefinedBean):l<Boolean>{
        // Calls bindSign2Order, and the Boolean is the only success signal.
        return iyinService.bindSign2Order(bean)
                .a(b.a.a())
                .a(dataTransformer())
    }

}
