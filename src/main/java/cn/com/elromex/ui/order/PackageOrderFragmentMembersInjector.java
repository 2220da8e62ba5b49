/*
 * Sets a PackageOrderFragment's presenter field to the given PackageOrderPresenter, replacing any
 * earlier value.
 */
package cn.com.elromex.ui.order;

import cn.com.elromex.ui.my.presenter.PackageOrderPresenter;

public final class PackageOrderFragmentMembersInjector {
    public static void injectPresenter(PackageOrderFragment instance, PackageOrderPresenter presenter) {
        instance.presenter = presenter;
    }
}
