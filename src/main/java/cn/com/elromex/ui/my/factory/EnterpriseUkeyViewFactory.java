/*
 * Yields an EnterpriseUkeyView taken from a SealManageViewAccessor and checks it for null before
 * returning it. get() delegates to the static provideModule, which delegates to provideNonNull, so
 * the same check applies to the instance form and the static form.
 */
package cn.com.elromex.ui.my.factory;

import cn.com.elromex.ui.my.contract.EnterpriseUkeyContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterpriseUkeyViewFactory implements Factory<EnterpriseUkeyContract.EnterpriseUkeyView> {
    /**
     * Fixed at construction and never replaced, so one factory instance always asks the same
     * accessor.
     */
    private final SealManageViewAccessor module;

    @Override
    public EnterpriseUkeyContract.EnterpriseUkeyView get() {
        return provideModule(this.module);
    }

    public EnterpriseUkeyViewFactory(SealManageViewAccessor sealManageViewAccessor) {
        this.module = sealManageViewAccessor;
    }

    /**
     * Lets callers obtain the view without a factory instance. It adds nothing beyond
     * provideNonNull.
     */
    public static EnterpriseUkeyContract.EnterpriseUkeyView provideModule(SealManageViewAccessor sealManageViewAccessor) {
        return provideNonNull(sealManageViewAccessor);
    }

    public static EnterpriseUkeyViewFactory create(SealManageViewAccessor sealManageViewAccessor) {
        return new EnterpriseUkeyViewFactory(sealManageViewAccessor);
    }

    /**
     * A null from provideView() triggers NullPointerException with the message below. The accessor
     * itself must also be non-null.
     */
    public static EnterpriseUkeyContract.EnterpriseUkeyView provideNonNull(SealManageViewAccessor sealManageViewAccessor) {
        return Preconditions.checkNotNull(sealManageViewAccessor.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
