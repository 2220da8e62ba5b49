/*
 * Writes models straight into PackagePayPresenter's fields after construction.
 * FillPresenterFactory.createInjected calls both methods, user-info model first, once for each
 * presenter it builds.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.my.model.UserInfoModel;
import cn.com.elromex.ui.signer.fill.model.PackageOrderModel;

public final class FillPresenterInjector {

    public static void injectMyModel(PackagePayPresenter fillPresenter, UserInfoModel myModel) {
        fillPresenter.myModel = myModel;
    }

    public static void injectPackagePayModel(PackagePayPresenter fillPresenter, PackageOrderModel packagePayModel) {
        fillPresenter.packagePayModel = packagePayModel;
    }
}
