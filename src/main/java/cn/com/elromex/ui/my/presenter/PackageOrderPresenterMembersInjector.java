/*
 * Sets the packageOrderModel field of PackageOrderPresenter. PackageOrderPresenterFactory calls it
 * right after construction.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.model.PackageOrderModel;

public final class PackageOrderPresenterMembersInjector {
    public static void injectPackageOrderModel(PackageOrderPresenter packageOrderPresenter, PackageOrderModel packageOrderModel) {
        packageOrderPresenter.packageOrderModel = packageOrderModel;
    }
}
