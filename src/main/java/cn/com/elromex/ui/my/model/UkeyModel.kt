package cn.com.elromex.ui.my.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.SealDataBean
import cn.com.elromex.base.bean.SealDefinedBean
import cn.com.elromex.base.bean.SealOrderBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.a.a.a.b
import d.w

/**
 * desc: 云印章
 */
class UkeyModel(private val iyinService: IyinApiService):BaseRepository<IyinApiService>(iyinService) {

    /**
     * 初始化企业订单
     */
    fun initUkeyOrder(): l<SealOrderBean>{
        // Enterprise counterpart of SignModel.initPersonUkeyOrder, yielding a SealOrderBean
        // instead of a SignOrderBean.
        return iyinService.initUkeyOrder()
                .a(b.a.a())
                .a(dataTransformer())
    }

    /**
     * @param creditCode 统一社会信用代码
     * @param width 印章图片宽度
     * @param height 印章图片高度
     * @param file 印章图片
     */
    fun uploadUkey(creditCode:String,width:String,height:String,file: w.b):l<SealDataBean>{
        // Width and height are sent as unconverted strings, and UkeySealModel.uploadUkey makes the
        // same service call.
        return iyinService.uploadUkey(creditCode,width,height,file)
                .a(b.a.a())
                .a(dataTransformer())
    }

    /**
     * Ukey绑定企业印章
     * @param bean：绑定印章信息
     */
    fun bindUkeyToOrder(bean: SealDefinedBean):l<Boolean>{
        return iyinService.bindUkey2Order(bean)
                .a(b.a.a())
                .a(dataTransformer())
    }

}
