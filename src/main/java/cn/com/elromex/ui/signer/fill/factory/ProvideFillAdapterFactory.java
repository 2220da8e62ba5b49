/*
 * Hands out the TransferCheckView held by a CompleteViewProvider module through Dagger's Factory
 * interface. The instance get() and the static provide() both end in checkNotNull, which asks the
 * module for its view and fails fast if the view is null.
 */
package cn.com.elromex.ui.signer.fill.factory;

import cn.com.elromex.ui.signer.fill.contract.TransferCheckContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFillAdapterFactory implements Factory<TransferCheckContract.TransferCheckView> {
    private final CompleteViewProvider module;

    public ProvideFillAdapterFactory(CompleteViewProvider module) {
        this.module = module;
    }

    @Override
    public TransferCheckContract.TransferCheckView get() {
        return provide(module);
    }

    public static TransferCheckContract.TransferCheckView provide(CompleteViewProvider module) {
        return checkNotNull(module);
    }

    /**
     * Builds a new factory that stores only the module; the view is not cached, so getView() is
     * called again on every get().
     */
    public static ProvideFillAdapterFactory create(CompleteViewProvider module) {
        return new ProvideFillAdapterFactory(module);
    }

    public static TransferCheckContract.TransferCheckView checkNotNull(CompleteViewProvider module) {
        // Throws NullPointerException with this message when getView() returns null; a null module
        // fails earlier, on the getView() call itself.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
