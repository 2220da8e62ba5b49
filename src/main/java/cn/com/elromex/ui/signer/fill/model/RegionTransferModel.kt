/*
 * Combines the province and city lookups of RegionModel with the transfer save of
 * PublicTransferModel, using the same endpoints and transformer chain for each.
 */
package cn.com.elromex.ui.signer.fill.model

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.CityListBean
import cn.com.elromex.base.bean.ProvinceListBean
import cn.com.elromex.base.bean.PublicTransferBean
import cn.com.elromex.base.bean.PublicTransferResult
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import io.reactivex.Observable

class RegionTransferModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 获取省级行政区域
     */
    fun getProvinces(page : Int, pageSize : Int) : Observable<ProvinceListBean>{
        // Identical to RegionModel.getProvinces; because it is separate code, a change to one does
        // not carry over to the other.
        return service.getProvincePage(page, pageSize)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<ProvinceListBean, Result<ProvinceListBean>>())
    }

    /**
     * 获取对应的城市信息
     * @param upOneLevelId 上一级id
     */
    fun getCities(upOneLevelId : String, page : Int, pageSize : Int) : Observable<CityListBean> {
        // upOneLevelId selects the parent region whose cities are returned, one page at a time,
        // exactly as in RegionModel.getCities.
        return service.getCityPage(upOneLevelId, page, pageSize)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<CityListBean, Result<CityListBean>>())
    }

    /**
     * 保存转账信息
     */
    fun saveTransfer(bean: PublicTransferResult) : Observable<PublicTransferBean> {
        // Emits the same PublicTransferBean type that PublicTransferView.onSaveTransferResult
        // takes.
        return service.savePublicTransfer(bean)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<PublicTransferBean, Result<PublicTransferBean>>())
    }
}
