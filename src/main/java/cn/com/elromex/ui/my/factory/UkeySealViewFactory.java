/*
 * Supplies an UkeySealView obtained from an EditUKeySealViewAccessor. The instance method and both
 * static helpers reach the same null-checked call, so a caller gets either a view or a
 * NullPointerException.
 */
package cn.com.elromex.ui.my.factory;

import cn.com.elromex.ui.my.contract.UkeySealContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UkeySealViewFactory implements Factory<UkeySealContract.UkeySealView> {
    /**
     * Set by the constructor and final, so all get() calls use the same accessor.
     */
    private final EditUKeySealViewAccessor module;

    @Override
    public UkeySealContract.UkeySealView get() {
        return provideModule(this.module);
    }

    public UkeySealViewFactory(EditUKeySealViewAccessor editUKeySealViewAccessor) {
        this.module = editUKeySealViewAccessor;
    }

    public static UkeySealContract.UkeySealView provideModule(EditUKeySealViewAccessor editUKeySealViewAccessor) {
        return provideNonNull(editUKeySealViewAccessor);
    }

    /**
     * Equivalent to new UkeySealViewFactory(accessor). It accepts any accessor, null included, and
     * leaves all checks to get().
     */
    public static UkeySealViewFactory create(EditUKeySealViewAccessor editUKeySealViewAccessor) {
        return new UkeySealViewFactory(editUKeySealViewAccessor);
    }

    /**
     * Throws NullPointerException when provideView() returns null. A null accessor throws before the
     * check is reached.
     */
    public static UkeySealContract.UkeySealView provideNonNull(EditUKeySealViewAccessor editUKeySealViewAccessor) {
        return Preconditions.checkNotNull(editUKeySealViewAccessor.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
