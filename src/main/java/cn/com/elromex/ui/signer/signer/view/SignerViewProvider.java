/*
 * Supplies the CreateContract.View2 from a CreateViewWrapper module as a Dagger Factory, matching
 * the view Provider that SignerViewInjector uses for SignPresenter. Each get passes through
 * provideInstance and proxyProvideView to module.provideView(). A null result throws a
 * NullPointerException carrying the given message. create merely wraps the constructor.
 */
package cn.com.elromex.ui.signer.signer.view;

import cn.com.elromex.ui.signer.signer.contract.CreateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignerViewProvider implements Factory<CreateContract.View2> {
    private final CreateViewWrapper module;

    public SignerViewProvider(CreateViewWrapper module) {
        this.module = module;
    }

    @Override
    public CreateContract.View2 get() {
        return provideInstance(module);
    }

    public static CreateContract.View2 provideInstance(CreateViewWrapper module) {
        return proxyProvideView(module);
    }

    public static SignerViewProvider create(CreateViewWrapper module) {
        return new SignerViewProvider(module);
    }

    public static CreateContract.View2 proxyProvideView(CreateViewWrapper module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
