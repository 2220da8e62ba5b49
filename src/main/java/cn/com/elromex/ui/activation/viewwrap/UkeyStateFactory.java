/*
 * Supplies the ActivationContract.ActivationView held by a UkeyActivationViewAccessor. Every entry
 * point (get, both provideState forms) ends in provideNonNull, which reads getView and refuses
 * null. UkeyActivationComponent wraps the instance from create in DoubleCheck, so the view is read
 * only on first use.
 */
package cn.com.elromex.ui.activation.viewwrap;

import cn.com.elromex.ui.activation.contract.ActivationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UkeyStateFactory implements Factory<ActivationContract.ActivationView> {
    private final UkeyActivationViewAccessor module;

    public UkeyStateFactory(UkeyActivationViewAccessor module) {
        this.module = module;
    }

    @Override
    public ActivationContract.ActivationView get() {
        return provideState();
    }

    public ActivationContract.ActivationView provideState() {
        return provideState(module);
    }

    public static ActivationContract.ActivationView provideState(UkeyActivationViewAccessor instance) {
        return provideNonNull(instance);
    }

    public static UkeyStateFactory create(UkeyActivationViewAccessor module) {
        return new UkeyStateFactory(module);
    }

    /**
     * Calls getView each time it runs; a null result raises an exception with this message, so
     * callers never receive a null view.
     */
    public static ActivationContract.ActivationView provideNonNull(UkeyActivationViewAccessor instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
