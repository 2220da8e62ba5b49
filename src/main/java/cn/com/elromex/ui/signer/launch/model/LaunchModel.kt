/*
 * Fetches one page of templates from the API service for a TemplatePage query. The call is
 * composed with RxSchedulers.ioToMain and then the repository's dataTransformer, so callers
 * subscribe to an Observable of PageResult.
 */
package cn.com.elromex.ui.signer.launch.model

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.PageResult
import cn.com.elromex.base.bean.TemplateItemBean
import cn.com.elromex.base.bean.TemplatePage
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import io.reactivex.Observable

class LaunchModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    fun loadTemplatePage(bean: TemplatePage): Observable<PageResult<TemplateItemBean>> {
        return service.getTemplatePageList(bean)
                .compose(RxSchedulers.ioToMain())
                .compose(dataTransformer())
    }
}
