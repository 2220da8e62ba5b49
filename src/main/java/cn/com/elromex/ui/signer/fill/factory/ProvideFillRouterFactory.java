/*
 * Adapts a UkOrderStateViewProvider module to a Dagger Factory of UKeyPaymentView. Each get() goes
 * through provide() and checkNotNull(), asks the module for its view anew and throws if that view
 * is null.
 */
package cn.com.elromex.ui.signer.fill.factory;

import cn.com.elromex.ui.signer.fill.contract.UKeyPaymentContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFillRouterFactory implements Factory<UKeyPaymentContract.UKeyPaymentView> {
    private final UkOrderStateViewProvider module;

    public ProvideFillRouterFactory(UkOrderStateViewProvider module) {
        this.module = module;
    }

    @Override
    public UKeyPaymentContract.UKeyPaymentView get() {
        return provide(module);
    }

    public static UKeyPaymentContract.UKeyPaymentView provide(UkOrderStateViewProvider module) {
        return checkNotNull(module);
    }

    /**
     * Static entry point for building the factory; it only stores the module, so a null module is
     * caught at get() time, not here.
     */
    public static ProvideFillRouterFactory create(UkOrderStateViewProvider module) {
        return new ProvideFillRouterFactory(module);
    }

    public static UKeyPaymentContract.UKeyPaymentView checkNotNull(UkOrderStateViewProvider module) {
        // Returns the very object that getView() returned, with no copy or wrapper made.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
