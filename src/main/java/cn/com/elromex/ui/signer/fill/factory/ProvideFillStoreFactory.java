/*
 * Supplies the PublicTransferCheckView from a VerifyAmountViewProvider module to Dagger. Whether
 * the call comes through get() or the static provide(), it lands in checkNotNull. That method
 * reads the module's view each time and throws NullPointerException with a fixed message when the
 * view is null.
 */
package cn.com.elromex.ui.signer.fill.factory;

import cn.com.elromex.ui.signer.fill.contract.PublicTransferCheckContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFillStoreFactory implements Factory<PublicTransferCheckContract.PublicTransferCheckView> {
    /**
     * The factory's only state; it is set at construction and never reassigned.
     */
    private final VerifyAmountViewProvider module;

    public ProvideFillStoreFactory(VerifyAmountViewProvider module) {
        this.module = module;
    }

    @Override
    public PublicTransferCheckContract.PublicTransferCheckView get() {
        return provide(module);
    }

    public static PublicTransferCheckContract.PublicTransferCheckView provide(VerifyAmountViewProvider module) {
        return checkNotNull(module);
    }

    /**
     * Wraps the module without calling it; the module is first used on get().
     */
    public static ProvideFillStoreFactory create(VerifyAmountViewProvider module) {
        return new ProvideFillStoreFactory(module);
    }

    public static PublicTransferCheckContract.PublicTransferCheckView checkNotNull(VerifyAmountViewProvider module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
