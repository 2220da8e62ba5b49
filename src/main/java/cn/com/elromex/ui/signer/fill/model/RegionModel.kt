/*
 * Fetches paged provinces and, for a given parent id, paged cities, emitting the list beans with
 * their Result wrappers removed.
 */
package cn.com.elromex.ui.signer.fill.model

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.CityListBean
import cn.com.elromex.base.bean.ProvinceListBean
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import io.reactivex.Observable

class RegionModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 获取省级行政区域
     */
    fun getProvinces(page : Int, pageSize : Int) : Observable<ProvinceListBean>{
        // page and pageSize pass through unchanged; the same call and chain appear in
        // RegionTransferModel.getProvinces.
        return service.getProvincePage(page, pageSize)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<ProvinceListBean, Result<ProvinceListBean>>())
    }

    /**
     * 获取对应的城市信息
     * @param upOneLevelId 上一级id
     */
    fun getCities(upOneLevelId : String, page : Int, pageSize : Int) : Observable<CityListBean> {
        // upOneLevelId is non-null and is sent to getCityPage with the page values.
        return service.getCityPage(upOneLevelId, page, pageSize)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<CityListBean, Result<CityListBean>>())
    }
}
