/*
 * Exposes a NewPhoneViewProvider's view as a Dagger Factory for NewPhoneContract.View: get() and
 * both createView overloads delegate to provideView.
 */
package cn.com.elromex.ui.account.di;

import cn.com.elromex.ui.account.contract.NewPhoneContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewPhoneModuleFactory implements Factory<NewPhoneContract.View> {
    private final NewPhoneViewProvider module;

    public NewPhoneModuleFactory(NewPhoneViewProvider module) {
        this.module = module;
    }

    public NewPhoneContract.View createView() {
        return createView(module);
    }

    @Override
    public NewPhoneContract.View get() {
        return createView(module);
    }

    public static NewPhoneContract.View createView(NewPhoneViewProvider instance) {
        return provideView(instance);
    }

    /**
     * Just wraps the module; the provider is first asked for a view on get().
     */
    public static NewPhoneModuleFactory create(NewPhoneViewProvider module) {
        return new NewPhoneModuleFactory(module);
    }

    public static NewPhoneContract.View provideView(NewPhoneViewProvider instance) {
        // Reads getView() on every call with no caching of its own; null fails with
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
