/*
 * Offers two ways to make a LaunchPresenter. get() and create pull a view and a model from
 * providers and inject the model after construction. newLaunchPresenter only constructs the
 * presenter, so the caller must set the model itself, as the launch component does through
 * LaunchPresenterInjector.
 */
package cn.com.elromex.ui.signer.launch.presenter;

import cn.com.elromex.ui.signer.launch.contract.LaunchContract;
import cn.com.elromex.ui.signer.launch.model.LaunchModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LaunchPresenterFactory implements Factory<LaunchPresenter> {
  private Provider<LaunchContract.View2> viewProvider;

  private Provider<LaunchModel> launchModelProvider;

  public LaunchPresenterFactory(Provider<LaunchContract.View2> viewProvider, Provider<LaunchModel> launchModelProvider) {
    this.viewProvider = viewProvider;
    this.launchModelProvider = launchModelProvider;
  }

  @Override
  public LaunchPresenter get() {
    // Each get() builds a new presenter; nothing is cached.
    return create(viewProvider, launchModelProvider);
  }

  public static LaunchPresenter create(Provider<LaunchContract.View2> viewProvider, Provider<LaunchModel> launchModelProvider) {
    LaunchPresenter instance = new LaunchPresenter(viewProvider.get());
    // The model is stored after the constructor returns, so the constructor runs before this
    // factory assigns it.
    LaunchPresenterInjector.injectLaunchModel(instance, launchModelProvider.get());
    return instance;
  }

  public static LaunchPresenter newLaunchPresenter(LaunchContract.View2 view) {
    return new LaunchPresenter(view);
  }
}
