/*
 * Turns a UKeyOrderViewProvider module into a Dagger Factory for UKeyOrderView. The instance get()
 * and the static provide() both reduce to checkNotNull(module), which fetches the module's view
 * and refuses null.
 */
package cn.com.elromex.ui.signer.fill.factory;

import cn.com.elromex.ui.signer.fill.contract.UKeyOrderContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFillListenerFactory implements Factory<UKeyOrderContract.UKeyOrderView> {
    /**
     * The factory's only state; because the view is fetched on each call, get() returns whatever
     * view the module holds at that moment.
     */
    private final UKeyOrderViewProvider module;

    public ProvideFillListenerFactory(UKeyOrderViewProvider module) {
        this.module = module;
    }

    @Override
    public UKeyOrderContract.UKeyOrderView get() {
        return provide(module);
    }

    public static UKeyOrderContract.UKeyOrderView provide(UKeyOrderViewProvider module) {
        return checkNotNull(module);
    }

    public static ProvideFillListenerFactory create(UKeyOrderViewProvider module) {
        return new ProvideFillListenerFactory(module);
    }

    public static UKeyOrderContract.UKeyOrderView checkNotNull(UKeyOrderViewProvider module) {
        // Throws NullPointerException with the given message if the module's getView() returns
        // null.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
