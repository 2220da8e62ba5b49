/*
 * Provides an UkeyOrderView from a UKApplyViewAccessor via get(), then provideModule, then
 * provideNonNull.
 */
package cn.com.elromex.ui.my.factory;

import cn.com.elromex.ui.my.contract.UkeyOrderContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UkeyOrderViewFactory implements Factory<UkeyOrderContract.UkeyOrderView> {
    /**
     * Final accessor, queried on every get().
     */
    private final UKApplyViewAccessor module;

    @Override
    public UkeyOrderContract.UkeyOrderView get() {
        return provideModule(this.module);
    }

    public UkeyOrderViewFactory(UKApplyViewAccessor uKApplyViewAccessor) {
        this.module = uKApplyViewAccessor;
    }

    public static UkeyOrderContract.UkeyOrderView provideModule(UKApplyViewAccessor uKApplyViewAccessor) {
        return provideNonNull(uKApplyViewAccessor);
    }

    public static UkeyOrderViewFactory create(UKApplyViewAccessor uKApplyViewAccessor) {
        return new UkeyOrderViewFactory(uKApplyViewAccessor);
    }

    /**
     * The result of provideView() goes through checkNotNull. A non-null view comes back as is, and
     * a null one throws NullPointerException with the message. A null accessor throws first.
     */
    public static UkeyOrderContract.UkeyOrderView provideNonNull(UKApplyViewAccessor uKApplyViewAccessor) {
        return Preconditions.checkNotNull(uKApplyViewAccessor.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
