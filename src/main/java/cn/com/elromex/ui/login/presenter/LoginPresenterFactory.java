/*
 * Creates login presenters in two ways: get and create build a presenter from providers and inject
 * its model right away; newInstance only constructs it from a view. Code that uses newInstance
 * must then call LoginPresenterInjector.injectModel itself, as the login component does.
 */
package cn.com.elromex.ui.login.presenter;

import cn.com.elromex.ui.login.contract.LoginContract;
import cn.com.elromex.ui.login.model.LoginModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private Provider<LoginContract.View2> viewProvider;
    private Provider<LoginModel> modelProvider;

    public LoginPresenterFactory(Provider<LoginContract.View2> viewProvider, Provider<LoginModel> modelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public LoginPresenter get() {
        // Each call builds a new presenter and asks both providers for values again.
        return create(this.viewProvider, this.modelProvider);
    }

    public static LoginPresenter create(Provider<LoginContract.View2> viewProvider, Provider<LoginModel> modelProvider) {
        // The view is passed to the constructor; the model is written into the field only
        // afterwards.
        LoginPresenter result = new LoginPresenter(viewProvider.get());
        LoginPresenterInjector.injectModel(result, modelProvider.get());
        return result;
    }

    public static LoginPresenter newInstance(LoginContract.View2 view) {
        // Returns a presenter whose model field is not set yet.
        return new LoginPresenter(view);
    }
}
