package cn.com.elromex.ui.verified.repository

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.a.a.a.b_2
import d.w

/**
 * Submits the enterprise pre-audit data with four file parts.
 */
class ComAuditRepository(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 上传实名预审核
     */
    fun saveComAuditInfo(accountPhone: String, userType: String, fileName: String, fileName1: String, fileName2: String,
                         fileName3: String, file1: w.b_2, file2: w.b_2,
                         file3: w.b_2, file4: w.b_2): l<Boolean> {
        // Arguments are positional: fileName through fileName3 sit in the same order as file1
        // through file4. Reordering either list changes what is sent.
        return service
                .saveComAuditInfo(accountPhone, userType, fileName, fileName1, fileName2, fileName3, file1, file2, file3, file4)
                .a(b_2.a_4.a())
                .a(dataTransformer())
    }
}
