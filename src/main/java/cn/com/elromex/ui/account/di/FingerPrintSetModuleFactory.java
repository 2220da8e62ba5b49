/*
 * Adapts a FingerSetViewProvider to a Dagger Factory for FingerSetContract.View; get(),
 * createView() and the static createView all end in provideView, which reads getView() from the
 * provider.
 */
package cn.com.elromex.ui.account.di;

import cn.com.elromex.ui.account.contract.FingerSetContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FingerPrintSetModuleFactory implements Factory<FingerSetContract.View> {
    private final FingerSetViewProvider module;

    public FingerPrintSetModuleFactory(FingerSetViewProvider module) {
        this.module = module;
    }

    public FingerSetContract.View createView() {
        return createView(module);
    }

    @Override
    public FingerSetContract.View get() {
        return createView(module);
    }

    public static FingerSetContract.View createView(FingerSetViewProvider instance) {
        return provideView(instance);
    }

    /**
     * Only stores the module; getView() is not called until get() runs.
     */
    public static FingerPrintSetModuleFactory create(FingerSetViewProvider module) {
        return new FingerPrintSetModuleFactory(module);
    }

    public static FingerSetContract.View provideView(FingerSetViewProvider instance) {
        // No caching: every call reads the provider again, and a null view throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
