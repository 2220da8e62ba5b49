/*
 * Wraps a SettingsViewProvider as a Dagger Factory for SettingsContract.View: get(), the instance
 * createView() and the static createView all lead into provideView, which asks the provider for
 * its view and refuses a null one.
 */
package cn.com.elromex.ui.account.di;

import cn.com.elromex.ui.account.contract.SettingsContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountSettingsModuleFactory implements Factory<SettingsContract.View> {
    private final SettingsViewProvider module;

    public AccountSettingsModuleFactory(SettingsViewProvider module) {
        this.module = module;
    }

    public SettingsContract.View createView() {
        return createView(module);
    }

    @Override
    public SettingsContract.View get() {
        return createView(module);
    }

    public static SettingsContract.View createView(SettingsViewProvider instance) {
        return provideView(instance);
    }

    /**
     * Only stores the module; getView() is not called until get() or createView() runs.
     */
    public static AccountSettingsModuleFactory create(SettingsViewProvider module) {
        return new AccountSettingsModuleFactory(module);
    }

    public static SettingsContract.View provideView(SettingsViewProvider instance) {
        // Nothing is cached here, so every call asks the provider again; a null view throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
