package cn.com.elromex.ui.verified.repository

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.PublicTransferResult
import cn.com.elromex.base.bean.RealNameAuditResult
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.a.a.a.b_2

/**
 * Audit queries. The two methods differ in whether the Result wrapper is removed.
 */
class AuditRepository(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 获取实名认证信息
     */
    fun getManualResult(): l<RealNameAuditResult> {
        // dataTransformer() is applied, so the caller receives RealNameAuditResult directly.
        return service
                .getRealNameAuditInfo()
                .a(b_2.a_4.a())
                .a(dataTransformer())
    }

    /**
     * 获取对公转账信息
     */
    fun getPublicTransfer(): l<Result<PublicTransferResult>> {
        // dataTransformer() is not applied, so the caller receives the whole Result and must check
        // it itself.
        return service
                .getPublicTransferByUser()
                .a(b_2.a_4.a())
    }
}
