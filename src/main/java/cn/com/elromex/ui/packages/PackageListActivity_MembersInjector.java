/*
 * Stores the given PackageListPresenter in a PackageListActivity's presenter field; a null
 * argument is stored as is.
 */
package cn.com.elromex.ui.packages;

import cn.com.elromex.ui.signer.fill.presenter.PackageListPresenter;

public final class PackageListActivity_MembersInjector {
    public static void injectPresenter(PackageListActivity instance, PackageListPresenter presenter) {
        instance.presenter = presenter;
    }
}
