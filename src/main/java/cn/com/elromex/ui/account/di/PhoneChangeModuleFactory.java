/*
 * Wraps a ChangePhoneViewProvider as a Dagger Factory for ChangePhoneContract.View; get() and the
 * createView methods all reach provideView, which returns the provider's view.
 */
package cn.com.elromex.ui.account.di;

import cn.com.elromex.ui.account.contract.ChangePhoneContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneChangeModuleFactory implements Factory<ChangePhoneContract.View> {
    private final ChangePhoneViewProvider module;

    public PhoneChangeModuleFactory(ChangePhoneViewProvider module) {
        this.module = module;
    }

    public ChangePhoneContract.View createView() {
        return createView(module);
    }

    @Override
    public ChangePhoneContract.View get() {
        return createView(module);
    }

    public static ChangePhoneContract.View createView(ChangePhoneViewProvider instance) {
        return provideView(instance);
    }

    /**
     * Nothing is read from the module until get() runs.
     */
    public static PhoneChangeModuleFactory create(ChangePhoneViewProvider module) {
        return new PhoneChangeModuleFactory(module);
    }

    public static ChangePhoneContract.View provideView(ChangePhoneViewProvider instance) {
        // Not cached here, so repeated calls ask the provider each time; a null view throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
