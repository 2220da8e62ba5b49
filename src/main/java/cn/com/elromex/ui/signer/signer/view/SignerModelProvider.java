/*
 * Supplies the AddSignerContract.View2 from an AddSignerViewWrapper module as a Dagger Factory,
 * for use as the view Provider that SignerModelInjector needs. Each get reaches
 * module.provideView() through provideInstance and proxyProvideView. A null return throws a
 * NullPointerException there, before any AddSignerPresenter is built. create only wraps the
 * constructor.
 */
package cn.com.elromex.ui.signer.signer.view;

import cn.com.elromex.ui.signer.signer.contract.AddSignerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignerModelProvider implements Factory<AddSignerContract.View2> {
    private final AddSignerViewWrapper module;

    public SignerModelProvider(AddSignerViewWrapper module) {
        this.module = module;
    }

    @Override
    public AddSignerContract.View2 get() {
        return provideInstance(module);
    }

    public static AddSignerContract.View2 provideInstance(AddSignerViewWrapper module) {
        return proxyProvideView(module);
    }

    public static SignerModelProvider create(AddSignerViewWrapper module) {
        return new SignerModelProvider(module);
    }

    public static AddSignerContract.View2 proxyProvideView(AddSignerViewWrapper module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
