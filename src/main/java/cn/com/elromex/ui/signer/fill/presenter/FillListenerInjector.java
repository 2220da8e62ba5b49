/*
 * Writes PackageListPresenter's packageListModel field, which is the one model step
 * FillListenerFactory runs after calling the constructor.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.model.PackageListModel;

public final class FillListenerInjector {
    public static void injectPackageListModel(PackageListPresenter instance, PackageListModel packageListModel) {
        instance.packageListModel = packageListModel;
    }
}
