package cn.com.elromex.ui.signer.fill.factory;

import cn.com.elromex.ui.signer.fill.contract.TransferCheckContract;
import dagger.a.b_2;
import dagger.a.d_2;

/**
 * Supplies the TransferCheckView from the CompleteViewProvider module. Static provide() lets
 * callers get the view without building a factory instance.
 */
public final class ProvideFillAdapterFactory implements b_2<TransferCheckContract.TransferCheckView> {
    private final CompleteViewProvider module;

    public ProvideFillAdapterFactory(CompleteViewProvider module) {
        this.module = module;
    }

    public TransferCheckContract.TransferCheckView get() {
        return provide(module);
    }

    public static TransferCheckContract.TransferCheckView provide(CompleteViewProvider module) {
        return checkNotNull(module);
    }

    public static ProvideFillAdapterFactory create(CompleteViewProvider module) {
        return new ProvideFillAdapterFactory(module);
    }

    public static TransferCheckContract.TransferCheckView checkNotNull(CompleteViewProvider module) {
        // The result of getView() goes along with a message stating that it may not be null.
        return d_2.a(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TransferCheckContract.TransferCheckView b() {
        return this.get();
    }
}
