/*
 * Supplies the home-fragment view to the fragment's object graph by asking a HomeViewAdapter for
 * its HomeContract.View2. Every path ends in proxyProvideView, so asHomeView() is called on each
 * request unless the factory is wrapped in a caching provider, as DaggerHomeFragmentComponent
 * does.
 */
package cn.com.elromex.ui.home.adapter;

import cn.com.elromex.ui.home.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvideViewFactory implements Factory<HomeContract.View2> {
  private final HomeViewAdapter module;

  public HomeFragmentModule_ProvideViewFactory(HomeViewAdapter module) {
    this.module = module;
  }

  @Override
  public HomeContract.View2 get() {
    return provideInstance(module);
  }

  public static HomeContract.View2 provideInstance(HomeViewAdapter module) {
    return proxyProvideView(module);
  }

  public static HomeFragmentModule_ProvideViewFactory create(HomeViewAdapter module) {
    return new HomeFragmentModule_ProvideViewFactory(module);
  }

  public static HomeContract.View2 proxyProvideView(HomeViewAdapter instance) {
    // If asHomeView() returns null, this throws NullPointerException with this message instead of
    // passing null on to HomePresenter.
    return Preconditions.checkNotNull(instance.asHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
