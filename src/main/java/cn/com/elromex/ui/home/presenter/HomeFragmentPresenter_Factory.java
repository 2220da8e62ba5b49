/*
 * Creates HomePresenter instances. create() constructs the presenter from the view provider and
 * then sets its six model fields through HomeFragmentPresenter_MembersInjector, reading each
 * provider once. newInstance() constructs the presenter alone, for callers that fill the fields
 * themselves, as DaggerHomeFragmentComponent does.
 */
package cn.com.elromex.ui.home.presenter;

import cn.com.elromex.ui.contract.model.ContainModel;
import cn.com.elromex.ui.home.contract.HomeContract;
import cn.com.elromex.ui.home.model.HomeModel;
import cn.com.elromex.ui.home.model.OperateModel;
import cn.com.elromex.ui.my.model.MessageModel;
import cn.com.elromex.ui.my.model.UserInfoModel;
import cn.com.elromex.ui.signer.signer.model.CreateModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentPresenter_Factory implements Factory<HomePresenter> {
    /**
     * Each provider is read once per create() call, so whether presenters share an object depends
     * on whether that provider caches.
     */
    private Provider<HomeContract.View2> viewProvider;
    private Provider<ContainModel> contractServiceProvider;
    private Provider<HomeModel> homeServiceProvider;
    private Provider<UserInfoModel> userInfoServiceProvider;
    private Provider<OperateModel> homeDataServiceProvider;
    private Provider<CreateModel> signerServiceProvider;
    private Provider<MessageModel> messageCenterModelProvider;

    public HomeFragmentPresenter_Factory(Provider<HomeContract.View2> viewProvider,
                                         Provider<ContainModel> contractServiceProvider,
                                         Provider<HomeModel> homeServiceProvider,
                                         Provider<UserInfoModel> userInfoServiceProvider,
                                         Provider<OperateModel> homeDataServiceProvider,
                                         Provider<CreateModel> signerServiceProvider,
                                         Provider<MessageModel> messageCenterModelProvider) {
        this.viewProvider = viewProvider;
        this.contractServiceProvider = contractServiceProvider;
        this.homeServiceProvider = homeServiceProvider;
        this.userInfoServiceProvider = userInfoServiceProvider;
        this.homeDataServiceProvider = homeDataServiceProvider;
        this.signerServiceProvider = signerServiceProvider;
        this.messageCenterModelProvider = messageCenterModelProvider;
    }

    @Override
    public HomePresenter get() {
        // Delegates with the stored providers, so each get() returns a new presenter.
        return create(viewProvider, contractServiceProvider, homeServiceProvider, userInfoServiceProvider, homeDataServiceProvider, signerServiceProvider, messageCenterModelProvider);
    }

    public static HomePresenter create(Provider<HomeContract.View2> viewProvider,
                                       Provider<ContainModel> contractServiceProvider,
                                       Provider<HomeModel> homeServiceProvider,
                                       Provider<UserInfoModel> userInfoServiceProvider,
                                       Provider<OperateModel> homeDataServiceProvider,
                                       Provider<CreateModel> signerServiceProvider,
                                       Provider<MessageModel> messageCenterModelProvider) {
        // The view is taken first because the constructor needs it. The model fields are then set
        // in a fixed order, and the presenter is returned only after all six are filled.
        HomePresenter instance = new HomePresenter(viewProvider.get());
        HomeFragmentPresenter_MembersInjector.injectContractService(instance, contractServiceProvider.get());
        HomeFragmentPresenter_MembersInjector.injectHomeService(instance, homeServiceProvider.get());
        HomeFragmentPresenter_MembersInjector.injectUserInfoService(instance, userInfoServiceProvider.get());
        HomeFragmentPresenter_MembersInjector.injectHomeDataService(instance, homeDataServiceProvider.get());
        HomeFragmentPresenter_MembersInjector.injectCreateService(instance, signerServiceProvider.get());
        HomeFragmentPresenter_MembersInjector.injectMessageCenterModel(instance, messageCenterModelProvider.get());
        return instance;
    }

    /**
     * Every model field is left unset; the caller must run all six member injections before using
     * the presenter.
     */
    public static HomePresenter newInstance(HomeContract.View2 view2) {
        return new HomePresenter(view2);
    }
}
