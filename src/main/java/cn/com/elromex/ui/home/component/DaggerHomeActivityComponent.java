/*
 * Wires HomeActivity to its presenter. A Builder collects a MainViewAdapter and a
 * ComponentProvider, and the component wraps the adapter's view in a caching provider. inject()
 * then builds a MainPresenter around that view, sets its mainModel to a new MainModel, and hands
 * the finished presenter to the activity through HomeActivityPresenterBinder. Each inject() call
 * makes a new presenter and model but reuses the one cached view.
 */
package cn.com.elromex.ui.home.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.home.HomeActivity;
import cn.com.elromex.ui.home.HomeActivityPresenterBinder;
import cn.com.elromex.ui.home.adapter.HomeActivityModule_ProvideViewFactory;
import cn.com.elromex.ui.home.adapter.MainViewAdapter;
import cn.com.elromex.ui.home.contract.MainContract;
import cn.com.elromex.ui.home.model.MainModel;
import cn.com.elromex.ui.home.presenter.HomeActivityPresenter_Factory;
import cn.com.elromex.ui.home.presenter.HomeActivityPresenter_MembersInjector;
import cn.com.elromex.ui.home.presenter.MainPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeActivityComponent implements HomeActivityInjector {
    /**
     * DoubleCheck memoizes the factory, so asMainView() runs once, on the first presenter, and
     * every later presenter receives that same view.
     */
    private Provider<MainContract.View2> viewProvider;

    private ComponentProvider appModule;

    private DaggerHomeActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates a new MainModel on each call from appModule.getComponent(), so presenters never
     * share a model; a null component fails here with NullPointerException.
     */
    private MainModel getHomeActivityService() {
        return new MainModel(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter is constructed with the view first, and only then does injectPresenter fill in
     * its model; the binder never sees a presenter without one.
     */
    private MainPresenter getPresenter() {
        return injectPresenter(HomeActivityPresenter_Factory.newInstance(viewProvider.get()));
    }

    private void initialize(Builder builder) {
        // Creating the provider does not touch the adapter yet; the view is resolved lazily on the
        // first get().
        this.viewProvider = DoubleCheck.provider(HomeActivityModule_ProvideViewFactory.create(builder.homeModule));
        this.appModule=builder.appModule;
    }


    @Override
    public void inject(HomeActivity activity) {
        injectActivity(activity);
    }


    private MainPresenter injectPresenter(MainPresenter instance) {
        HomeActivityPresenter_MembersInjector.injectMainModel(instance, getHomeActivityService());
        return instance;
    }

    private HomeActivity injectActivity(HomeActivity instance) {
        HomeActivityPresenterBinder.setPresenter(instance, getPresenter());
        return instance;
    }

    public static final class Builder {
        private MainViewAdapter homeModule;
        private ComponentProvider appModule;

        private Builder() {
        }

        public HomeActivityInjector build() {
            // homeModule is checked before appModule, so when neither is set only the
            // MainViewAdapter message is reported.
            if (homeModule == null) {
                throw new IllegalStateException(MainViewAdapter.class.getCanonicalName() + " must be set");
            }
            if (appModule == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeActivityComponent(this);
        }

        public Builder setHomeModule(MainViewAdapter homeModule) {
            // A null argument throws NullPointerException here, at the setter, rather than being
            // reported later by build().
            this.homeModule = Preconditions.checkNotNull(homeModule);
            return this;
        }

        public Builder setAppModule(ComponentProvider appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
