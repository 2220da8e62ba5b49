/*
 * Adapts a LoginViewHolder into a Dagger Factory for the login view. Each get() asks the holder
 * for its view and rejects null. It does no caching itself; caching comes from the provider that
 * wraps it.
 */
package cn.com.elromex.ui.login.base;

import cn.com.elromex.ui.login.contract.LoginContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewStateFactory implements Factory<LoginContract.View2> {
    private final LoginViewHolder module;

    public LoginViewStateFactory(LoginViewHolder module) {
        this.module = module;
    }

    @Override
    public LoginContract.View2 get() {
        // Called again on every get(), so repeated calls return whatever the holder returns at
        // that moment.
        return provideView(this.module);
    }

    public static LoginContract.View2 provideView(LoginViewHolder instance) {
        return provideNonNull(instance);
    }

    public static LoginViewStateFactory create(LoginViewHolder module) {
        return new LoginViewStateFactory(module);
    }

    public static LoginContract.View2 provideNonNull(LoginViewHolder instance) {
        // Throws a NullPointerException with this message when the holder has no view, so a
        // missing view fails at injection time.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
