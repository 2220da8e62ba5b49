/*
 * Supplies the AuthContract.AuthView held by a UkeyStateViewAccessor. get, the instance
 * provideState and the static provideState all end in provideNonNull, which calls getView and
 * throws if it returns null. ActivationStateComponent wraps the factory from create in
 * DoubleCheck, so that lookup happens only once.
 */
package cn.com.elromex.ui.activation.viewwrap;

import cn.com.elromex.ui.activation.contract.AuthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationStateFactory implements Factory<AuthContract.AuthView> {
    private final UkeyStateViewAccessor module;

    public ActivationStateFactory(UkeyStateViewAccessor module) {
        this.module = module;
    }

    @Override
    public AuthContract.AuthView get() {
        return provideState();
    }

    public AuthContract.AuthView provideState() {
        return provideState(module);
    }

    public static AuthContract.AuthView provideState(UkeyStateViewAccessor instance) {
        return provideNonNull(instance);
    }

    public static ActivationStateFactory create(UkeyStateViewAccessor module) {
        return new ActivationStateFactory(module);
    }

    /**
     * getView is called afresh on each invocation; a null view is turned into an exception
     * carrying the message below instead of being returned.
     */
    public static AuthContract.AuthView provideNonNull(UkeyStateViewAccessor instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
