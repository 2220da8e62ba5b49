/*
 * Provides a RenewOrderView taken from a UKRenewalViewAccessor. Each request runs get(), then
 * provideModule, then provideNonNull, asking the accessor anew each time and rejecting a null
 * view.
 */
package cn.com.elromex.ui.my.factory;

import cn.com.elromex.ui.my.contract.RenewOrderContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RenewOrderViewFactory implements Factory<RenewOrderContract.RenewOrderView> {
    /**
     * The accessor queried on every request. It is final, so it cannot be swapped after
     * construction.
     */
    private final UKRenewalViewAccessor module;

    @Override
    public RenewOrderContract.RenewOrderView get() {
        return provideModule(this.module);
    }

    public RenewOrderViewFactory(UKRenewalViewAccessor uKRenewalViewAccessor) {
        this.module = uKRenewalViewAccessor;
    }

    /**
     * Lets callers skip creating a factory. It follows the same path as get() for the same
     * accessor.
     */
    public static RenewOrderContract.RenewOrderView provideModule(UKRenewalViewAccessor uKRenewalViewAccessor) {
        return provideNonNull(uKRenewalViewAccessor);
    }

    public static RenewOrderViewFactory create(UKRenewalViewAccessor uKRenewalViewAccessor) {
        return new RenewOrderViewFactory(uKRenewalViewAccessor);
    }

    /**
     * If provideView() returns null, this throws NullPointerException with this message instead of
     * returning null.
     */
    public static RenewOrderContract.RenewOrderView provideNonNull(UKRenewalViewAccessor uKRenewalViewAccessor) {
        return Preconditions.checkNotNull(uKRenewalViewAccessor.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
