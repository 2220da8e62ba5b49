/*
 * Adapts a CreateUkeySealViewAccessor into a Factory for UkeyView. Each route out ends in
 * Preconditions.checkNotNull, so callers receive a non-null view or an exception.
 */
package cn.com.elromex.ui.my.factory;

import cn.com.elromex.ui.my.contract.UkeyContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the Ukey view via the create-seal accessor. There is no caching: one provideView() call per
 * get().
 */
public final class UkeyViewFactory implements Factory<UkeyContract.UkeyView> {
    /**
     * Final; fixed by the constructor.
     */
    private final CreateUkeySealViewAccessor module;

    @Override
    public UkeyContract.UkeyView get() {
        return provideModule(this.module);
    }

    public UkeyViewFactory(CreateUkeySealViewAccessor createUkeySealViewAccessor) {
        this.module = createUkeySealViewAccessor;
    }

    public static UkeyContract.UkeyView provideModule(CreateUkeySealViewAccessor createUkeySealViewAccessor) {
        return provideNonNull(createUkeySealViewAccessor);
    }

    public static UkeyViewFactory create(CreateUkeySealViewAccessor createUkeySealViewAccessor) {
        return new UkeyViewFactory(createUkeySealViewAccessor);
    }

    /**
     * Calls provideView() and returns the result only if it is non-null; otherwise it throws
     * NullPointerException with the message. A null accessor throws before the check is reached.
     */
    public static UkeyContract.UkeyView provideNonNull(CreateUkeySealViewAccessor createUkeySealViewAccessor) {
        return Preconditions.checkNotNull(createUkeySealViewAccessor.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
