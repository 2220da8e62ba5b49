/*
 * Turns a LogoutViewProvider into a Dagger Factory for LogoutContract.View, with every access path
 * leading to provideView.
 */
package cn.com.elromex.ui.account.di;

import cn.com.elromex.ui.account.contract.LogoutContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogoutModuleFactory implements Factory<LogoutContract.View> {
    private final LogoutViewProvider module;

    public LogoutModuleFactory(LogoutViewProvider module) {
        this.module = module;
    }

    public LogoutContract.View createView() {
        return createView(module);
    }

    @Override
    public LogoutContract.View get() {
        return createView(module);
    }

    public static LogoutContract.View createView(LogoutViewProvider instance) {
        return provideView(instance);
    }

    /**
     * Creating the factory does not touch the provider; getView() first runs on get().
     */
    public static LogoutModuleFactory create(LogoutViewProvider module) {
        return new LogoutModuleFactory(module);
    }

    public static LogoutContract.View provideView(LogoutViewProvider instance) {
        // Each call fetches the view afresh from the provider; a null result throws
        // NullPointerException rather than being returned.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
