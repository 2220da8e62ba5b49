package cn.com.elromex.ui.signer.fill.factory;

import cn.com.elromex.ui.signer.fill.contract.UKeyOrderContract;
import dagger.a.b_2;
import dagger.a.d_2;

/**
 * Supplies the UKeyOrderView from the UKeyOrderViewProvider module. The view is fetched anew on
 * each get().
 */
public final class ProvideFillListenerFactory implements b_2<UKeyOrderContract.UKeyOrderView> {
    private final UKeyOrderViewProvider module;

    public ProvideFillListenerFactory(UKeyOrderViewProvider module) {
        this.module = module;
    }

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
        // The result of getView() goes along with a message stating that null is not an allowed
        // result.
        return d_2.a(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UKeyOrderContract.UKeyOrderView b() {
        return this.get();
    }
}
