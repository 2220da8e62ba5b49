package cn.com.elromex.ui.my.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.CompactNotice
import cn.com.elromex.base.bean.CompactNoticeResult
import cn.com.elromex.base.bean.NoticePageBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

/**
 * 合同里程碑提醒
 */
class CompactNoticeModel(private val iyinService: IyinApiService):BaseRepository<IyinApiService>(iyinService) {

    /**
     * @param bean :分页查询合同里程碑提醒数据
     */
    fun getContractNotices(bean: NoticePageBean):Observable<CompactNoticeResult>{
        // Every model method applies RxSchedulers.ioMain() first and dataTransformer() second, so
        // keep that order when adding calls.
        return iyinService.getCompactNoticePage(bean)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    /**
     * @param bean 合同提醒ID数组
     */
    fun deleteNotices(bean:ArrayList<String>):Observable<Boolean>{
        // The id list goes to the service unchanged, and empty or duplicate ids are not filtered
        // here.
        return iyinService.batchDeleteNotice(bean)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    /**
     * @param bean 合同提醒ID对象
     */
    fun readCompactNotice(bean: CompactNotice):Observable<Boolean>{
        return iyinService.readCompactNotice(bean)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

}
