/*
 * Wires HomeFragment to its presenter. A Builder collects a HomeViewAdapter and a
 * ComponentProvider. inject() constructs a HomePresenter around the cached fragment view, fills
 * six model fields, each built from the shared app component, and passes the presenter to the
 * fragment through HomeFragmentPresenterBinder. Repeated inject() calls produce new presenters and
 * models around the same view instance.
 */
package cn.com.elromex.ui.home.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.contract.model.ContainModel;
import cn.com.elromex.ui.home.HomeFragment;
import cn.com.elromex.ui.home.HomeFragmentPresenterBinder;
import cn.com.elromex.ui.home.adapter.HomeFragmentModule_ProvideViewFactory;
import cn.com.elromex.ui.home.adapter.HomeViewAdapter;
import cn.com.elromex.ui.home.contract.HomeContract;
import cn.com.elromex.ui.home.model.HomeModel;
import cn.com.elromex.ui.home.model.OperateModel;
import cn.com.elromex.ui.home.presenter.HomeFragmentPresenter_Factory;
import cn.com.elromex.ui.home.presenter.HomeFragmentPresenter_MembersInjector;
import cn.com.elromex.ui.home.presenter.HomePresenter;
import cn.com.elromex.ui.my.model.MessageModel;
import cn.com.elromex.ui.my.model.UserInfoModel;
import cn.com.elromex.ui.signer.signer.model.CreateModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeFragmentComponent implements HomeFragmentInjector {
    private ComponentProvider appModule;
    /**
     * Held through DoubleCheck, so asHomeView() is evaluated once and every presenter built by
     * this component gets that same view.
     */
    private Provider<HomeContract.View2> viewProvider;

    private DaggerHomeFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each of these model getters builds a new instance from appModule.getComponent() on every
     * call. One injection therefore calls getComponent six times, and no model object is shared
     * between presenters.
     */
    private ContainModel getContractService() {
        return new ContainModel(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"));
    }

    private UserInfoModel getUserInfoService() {
        return new UserInfoModel(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"));
    }

    private OperateModel getHomeDataService() {
        return new OperateModel(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"));
    }

    private CreateModel getSignerService() {
        return new CreateModel(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"));
    }

    private MessageModel getMessageModel() {
        return new MessageModel(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Constructs the presenter with the view only. The six models are added afterwards by
     * injectPresenter, before the fragment receives it.
     */
    private HomePresenter getPresenter() {
        return injectPresenter(HomeFragmentPresenter_Factory.newInstance(viewProvider.get()));
    }

    private void initialize(Builder builder) {
        this.appModule = builder.appModule;
        // The order of these two assignments does not matter, because the view factory is not
        // asked for anything until getPresenter runs.
        this.viewProvider = DoubleCheck.provider(HomeFragmentModule_ProvideViewFactory.create(builder.homeModule));
    }

    /**
     * Unlike the other model getters this one is public, so code holding the component can obtain
     * a HomeModel built the same way; each call returns a new object.
     */
    public HomeModel getHomeService() {
        return new HomeModel(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"));
    }


    @Override
    public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
    }


    /**
     * Service names and field names differ: ContainModel goes to containModel, OperateModel to
     * oprateModel and CreateModel to createModel. Every field is assigned before the presenter is
     * returned.
     */
    private HomePresenter injectPresenter(HomePresenter instance) {
        HomeFragmentPresenter_MembersInjector.injectContractService(instance, getContractService());
        HomeFragmentPresenter_MembersInjector.injectHomeService(instance, getHomeService());
        HomeFragmentPresenter_MembersInjector.injectUserInfoService(instance, getUserInfoService());
        HomeFragmentPresenter_MembersInjector.injectHomeDataService(instance, getHomeDataService());
        HomeFragmentPresenter_MembersInjector.injectCreateService(instance, getSignerService());
        HomeFragmentPresenter_MembersInjector.injectMessageCenterModel(instance, getMessageModel());
        return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragmentPresenterBinder.setPresenter(instance, getPresenter());
        return instance;
    }

    public static final class Builder {
        private HomeViewAdapter homeModule;
        private ComponentProvider appModule;

        private Builder() {
        }

        public HomeFragmentInjector build() {
            // homeModule is checked first, so with both values missing only the HomeViewAdapter
            // message appears.
            if (homeModule == null) {
                throw new IllegalStateException(HomeViewAdapter.class.getCanonicalName() + " must be set");
            }
            if (appModule == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeFragmentComponent(this);
        }

        public Builder setHomeModule(HomeViewAdapter homeModule) {
            // Null is rejected here with NullPointerException, so build() only ever sees a missing
            // value, never an explicit null.
            this.homeModule = Preconditions.checkNotNull(homeModule);
            return this;
        }

        public Builder setAppModule(ComponentProvider appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
