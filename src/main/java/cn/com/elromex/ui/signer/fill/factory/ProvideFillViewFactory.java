/*
 * Exposes the PublicTransferView held by an AccountInfoViewProvider module as a Dagger Factory.
 * The static provide() and checkNotNull() let callers reach the view without building a factory,
 * and get() runs them on the stored module.
 */
package cn.com.elromex.ui.signer.fill.factory;

import cn.com.elromex.ui.signer.fill.contract.PublicTransferContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFillViewFactory implements Factory<PublicTransferContract.PublicTransferView> {
    private final AccountInfoViewProvider module;

    public ProvideFillViewFactory(AccountInfoViewProvider module) {
        this.module = module;
    }

    @Override
    public PublicTransferContract.PublicTransferView get() {
        return provide(module);
    }

    public static PublicTransferContract.PublicTransferView provide(AccountInfoViewProvider module) {
        return checkNotNull(module);
    }

    /**
     * Builds a factory bound to one module; separate factories on the same module return the same
     * view as long as getView() does.
     */
    public static ProvideFillViewFactory create(AccountInfoViewProvider module) {
        return new ProvideFillViewFactory(module);
    }

    public static PublicTransferContract.PublicTransferView checkNotNull(AccountInfoViewProvider module) {
        // Throws NullPointerException if getView() returns null; a null module fails on the
        // getView() call itself.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
