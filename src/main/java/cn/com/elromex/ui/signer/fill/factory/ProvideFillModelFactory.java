/*
 * Serves the BankView of a BankListViewProvider module to Dagger through get(), which goes through
 * provide() to a null-checked getView().
 */
package cn.com.elromex.ui.signer.fill.factory;

import cn.com.elromex.ui.signer.fill.contract.BankContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFillModelFactory implements Factory<BankContract.BankView> {
    private final BankListViewProvider module;

    public ProvideFillModelFactory(BankListViewProvider module) {
        this.module = module;
    }

    @Override
    public BankContract.BankView get() {
        return provide(module);
    }

    public static BankContract.BankView provide(BankListViewProvider module) {
        return checkNotNull(module);
    }

    /**
     * Returns a new factory on each call; factories built on the same module yield the same view
     * for as long as getView() does.
     */
    public static ProvideFillModelFactory create(BankListViewProvider module) {
        return new ProvideFillModelFactory(module);
    }

    public static BankContract.BankView checkNotNull(BankListViewProvider module) {
        // A null from getView() becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
