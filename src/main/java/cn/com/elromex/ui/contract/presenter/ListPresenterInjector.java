/*
 * Writes DetailPresenter's detailModel and operateModel fields directly, as ListPresenterFactory
 * does after construction. Neither setter checks for null, so a null argument is stored unchanged.
 */
package cn.com.elromex.ui.contract.presenter;

import cn.com.elromex.ui.contract.model.DetailModel;
import cn.com.elromex.ui.home.model.OperateModel;

public final class ListPresenterInjector {
    public static void injectDetailModel(DetailPresenter instance, DetailModel detailModel) {
        instance.detailModel = detailModel;
    }

    public static void injectOperateModel(DetailPresenter instance, OperateModel operateModel) {
        instance.operateModel = operateModel;
    }
}
