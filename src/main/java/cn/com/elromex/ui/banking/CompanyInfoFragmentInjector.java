/*
 * Assigns a CompanyTransferPresenter to the fragment's presneter field, overwriting what was
 * there.
 */
package cn.com.elromex.ui.banking;

import cn.com.elromex.ui.signer.fill.presenter.CompanyTransferPresenter;

public final class CompanyInfoFragmentInjector {
    public static void injectPresenter(CompanyInfoFragment instance, CompanyTransferPresenter presenter) {
        instance.presneter = presenter;
    }
}
