package cn.com.elromex.ui.signer.fill.factory;

import cn.com.elromex.ui.signer.fill.contract.UKeyPaymentContract;
import dagger.a.b_2;
import dagger.a.d_2;

/**
 * Supplies the UKeyPaymentView from the UkOrderStateViewProvider module. Every get() queries the
 * module again, so no earlier view is held here.
 */
public final class ProvideFillRouterFactory implements b_2<UKeyPaymentContract.UKeyPaymentView> {
    private final UkOrderStateViewProvider module;

    public ProvideFillRouterFactory(UkOrderStateViewProvider module) {
        this.module = module;
    }

    public UKeyPaymentContract.UKeyPaymentView get() {
        return provide(module);
    }

    public static UKeyPaymentContract.UKeyPaymentView provide(UkOrderStateViewProvider module) {
        return checkNotNull(module);
    }

    public static ProvideFillRouterFactory create(UkOrderStateViewProvider module) {
        return new ProvideFillRouterFactory(module);
    }

    public static UKeyPaymentContract.UKeyPaymentView checkNotNull(UkOrderStateViewProvider module) {
        // The message passed with getView() states that a null view is not permitted.
        return d_2.a(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UKeyPaymentContract.UKeyPaymentView b() {
        return this.get();
    }
}
