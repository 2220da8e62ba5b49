/*
 * Yields a SignView from a CreateSignViewAccessor, with one provideView() call per request and a
 * non-null check on what is returned. The static methods let wiring code get the view with or
 * without a factory instance.
 */
package cn.com.elromex.ui.my.factory;

import cn.com.elromex.ui.my.contract.SignContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignViewFactory implements Factory<SignContract.SignView> {
    /**
     * Never reassigned after construction.
     */
    private final CreateSignViewAccessor module;

    @Override
    public SignContract.SignView get() {
        return provideModule(this.module);
    }

    public SignViewFactory(CreateSignViewAccessor createSignViewAccessor) {
        this.module = createSignViewAccessor;
    }

    /**
     * Delegates straight to provideNonNull; no other work happens here.
     */
    public static SignContract.SignView provideModule(CreateSignViewAccessor createSignViewAccessor) {
        return provideNonNull(createSignViewAccessor);
    }

    public static SignViewFactory create(CreateSignViewAccessor createSignViewAccessor) {
        return new SignViewFactory(createSignViewAccessor);
    }

    /**
     * A null from provideView() becomes a NullPointerException here, so callers never receive null.
     */
    public static SignContract.SignView provideNonNull(CreateSignViewAccessor createSignViewAccessor) {
        return Preconditions.checkNotNull(createSignViewAccessor.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
