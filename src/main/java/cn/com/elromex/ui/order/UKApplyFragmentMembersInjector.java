/*
 * Puts the given UkeyOrderPresenter into a UKApplyFragment's presenter field, replacing whatever
 * was there.
 */
package cn.com.elromex.ui.order;

import cn.com.elromex.ui.my.presenter.UkeyOrderPresenter;

public final class UKApplyFragmentMembersInjector {
    public static void injectPresenter(UKApplyFragment instance, UkeyOrderPresenter presenter) {
        instance.presenter = presenter;
    }
}
