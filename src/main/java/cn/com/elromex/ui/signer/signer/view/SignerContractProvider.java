/*
 * Supplies the SignerContract.View2 held by a SignerViewWrapper module as a Dagger Factory. get,
 * provideInstance and proxyProvideView all end at module.provideView(). Its result passes through
 * Preconditions.checkNotNull, so a null view throws a NullPointerException with the given message
 * instead of reaching SignInfoPresenter's constructor. create is a static shorthand for the
 * constructor.
 */
package cn.com.elromex.ui.signer.signer.view;

import cn.com.elromex.ui.signer.signer.contract.SignerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignerContractProvider implements Factory<SignerContract.View2> {
    private final SignerViewWrapper module;

    public SignerContractProvider(SignerViewWrapper module) {
        this.module = module;
    }

    @Override
    public SignerContract.View2 get() {
        return provideInstance(module);
    }

    public static SignerContract.View2 provideInstance(SignerViewWrapper module) {
        return proxyProvideView(module);
    }

    public static SignerContractProvider create(SignerViewWrapper module) {
        return new SignerContractProvider(module);
    }

    public static SignerContract.View2 proxyProvideView(SignerViewWrapper module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
