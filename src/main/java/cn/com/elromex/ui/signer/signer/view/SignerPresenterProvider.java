/*
 * Supplies the ContactListContract.View2 from a ContactListViewWrapper module as a Dagger Factory,
 * matching the view Provider taken by SignerPresenterInjector. get, provideInstance and
 * proxyProvideView all funnel into module.provideView(). That result is checked with
 * Preconditions.checkNotNull, so a null view fails with a NullPointerException at lookup time.
 * create just calls the constructor.
 */
package cn.com.elromex.ui.signer.signer.view;

import cn.com.elromex.ui.signer.signer.contract.ContactListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignerPresenterProvider implements Factory<ContactListContract.View2> {
    private final ContactListViewWrapper module;

    public SignerPresenterProvider(ContactListViewWrapper module) {
        this.module = module;
    }

    @Override
    public ContactListContract.View2 get() {
        return provideInstance(module);
    }

    public static ContactListContract.View2 provideInstance(ContactListViewWrapper module) {
        return proxyProvideView(module);
    }

    public static SignerPresenterProvider create(ContactListViewWrapper module) {
        return new SignerPresenterProvider(module);
    }

    public static ContactListContract.View2 proxyProvideView(ContactListViewWrapper module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
