/*
 * Puts the given RenewOrderPresenter into a UKRenewalFragment's presenter field, replacing
 * whatever was there.
 */
package cn.com.elromex.ui.order;

import cn.com.elromex.ui.my.presenter.RenewOrderPresenter;

public final class UKRenewalFragmentMembersInjector {
    public static void injectPresenter(UKRenewalFragment instance, RenewOrderPresenter presenter) {
        instance.presenter = presenter;
    }
}
