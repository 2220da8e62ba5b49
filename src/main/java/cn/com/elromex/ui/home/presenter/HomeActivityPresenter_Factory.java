/*
 * Creates MainPresenter instances. create() builds a presenter from the view provider and then
 * sets its model from the model provider. newInstance() only constructs the presenter, leaving
 * mainModel for the caller to set, as DaggerHomeActivityComponent does.
 */
package cn.com.elromex.ui.home.presenter;

import cn.com.elromex.ui.home.contract.MainContract;
import cn.com.elromex.ui.home.model.MainModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeActivityPresenter_Factory implements Factory<MainPresenter> {
    private Provider<MainContract.View2> viewProvider;
    private Provider<MainModel> mainModelProvider;

    public HomeActivityPresenter_Factory(Provider<MainContract.View2> viewProvider, Provider<MainModel> mainModelProvider) {
        this.viewProvider = viewProvider;
        this.mainModelProvider = mainModelProvider;
    }

    @Override
    public MainPresenter get() {
        return create(viewProvider, mainModelProvider);
    }

    public static MainPresenter create(Provider<MainContract.View2> viewProvider, Provider<MainModel> mainModelProvider) {
        MainPresenter instance = new MainPresenter(viewProvider.get());
        HomeActivityPresenter_MembersInjector.injectMainModel(instance, mainModelProvider.get());
        return instance;
    }

    /**
     * Leaves mainModel unset; the caller must follow this with
     * HomeActivityPresenter_MembersInjector.injectMainModel before the presenter is used.
     */
    public static MainPresenter newInstance(MainContract.View2 view2) {
        return new MainPresenter(view2);
    }
}
