package cn.com.elromex.ui.verified.repository

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.a.a.a.b_2
import d.w

/**
 * Submits the personal pre-audit data with two file parts.
 */
class AuditInfoRepository(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 上传实名预审核
     */
    fun saveAuditInfo(accountPhone: String, userType: String, fileName: String, fileName2: String, file: w.b_2, code: w.b_2): l<Boolean> {
        // Arguments are positional: file pairs with fileName and code with fileName2. Reordering
        // them changes what is sent.
        return service
                .savePersonalRealNameAudit(accountPhone, userType, fileName, fileName2, file, code)
                .a(b_2.a_4.a())
                .a(dataTransformer())
    }
}
