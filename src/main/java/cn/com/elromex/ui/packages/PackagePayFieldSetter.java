/*
 * inject stores the given PackagePayPresenter in a PackagePayActivity's presenter field, replacing
 * any earlier one.
 */
package cn.com.elromex.ui.packages;

import cn.com.elromex.ui.signer.fill.presenter.PackagePayPresenter;

public final class PackagePayFieldSetter {
    public static void inject(PackagePayActivity instance, PackagePayPresenter presenter) {
        instance.presenter = presenter;
    }
}
