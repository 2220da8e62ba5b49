/*
 * Supplies a CompactNoticeView to Dagger by asking the stored ContractNoticeViewAccessor for it on
 * each get(). get(), provideModule and provideNonNull all end in the same null-checked call, so
 * each returns a non-null view or throws.
 */
package cn.com.elromex.ui.my.factory;

import cn.com.elromex.ui.my.contract.CompactNoticeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompactNoticeViewFactory implements Factory<CompactNoticeContract.CompactNoticeView> {
    /**
     * The accessor that yields the view. The constructor sets it once, and every get() reads it.
     */
    private final ContractNoticeViewAccessor module;

    @Override
    public CompactNoticeContract.CompactNoticeView get() {
        return provideModule(this.module);
    }

    public CompactNoticeViewFactory(ContractNoticeViewAccessor contractNoticeViewAccessor) {
        this.module = contractNoticeViewAccessor;
    }

    public static CompactNoticeContract.CompactNoticeView provideModule(ContractNoticeViewAccessor contractNoticeViewAccessor) {
        return provideNonNull(contractNoticeViewAccessor);
    }

    /**
     * Static entry point for wiring code. It only wraps the accessor and does not call
     * provideView() yet.
     */
    public static CompactNoticeViewFactory create(ContractNoticeViewAccessor contractNoticeViewAccessor) {
        return new CompactNoticeViewFactory(contractNoticeViewAccessor);
    }

    /**
     * Throws NullPointerException if provideView() yields null. A null accessor also throws here.
     */
    public static CompactNoticeContract.CompactNoticeView provideNonNull(ContractNoticeViewAccessor contractNoticeViewAccessor) {
        return Preconditions.checkNotNull(contractNoticeViewAccessor.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
