/*
 * Single setter that stores a RenewOrderModel in the ukRenewalModel field of RenewOrderPresenter,
 * overwriting any earlier value.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.model.RenewOrderModel;

public final class RenewOrderPresenterMembersInjector {
    public static void injectModel(RenewOrderPresenter renewOrderPresenter, RenewOrderModel renewOrderModel) {
        renewOrderPresenter.ukRenewalModel = renewOrderModel;
    }
}
