/*
 * Supplies the main-screen view to the activity's object graph by asking a MainViewAdapter for its
 * MainContract.View2. Both get() and provideInstance end in proxyProvideView, so the adapter's
 * asMainView() is called on every request unless the caller caches the factory, as
 * DaggerHomeActivityComponent does with DoubleCheck.
 */
package cn.com.elromex.ui.home.adapter;

import cn.com.elromex.ui.home.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeActivityModule_ProvideViewFactory implements Factory<MainContract.View2> {
    private final MainViewAdapter module;

  public HomeActivityModule_ProvideViewFactory(MainViewAdapter module) {
    this.module = module;
  }

  @Override
  public MainContract.View2 get() {
    return provideInstance(module);
  }

  public static MainContract.View2 provideInstance(MainViewAdapter module) {
    return proxyProvideView(module);
  }

  public static HomeActivityModule_ProvideViewFactory create(MainViewAdapter module) {
    return new HomeActivityModule_ProvideViewFactory(module);
  }

  public static MainContract.View2 proxyProvideView(MainViewAdapter instance) {
    // If asMainView() returns null, this throws NullPointerException with this message, so a null
    // view never reaches the presenter constructor.
    return Preconditions.checkNotNull(instance.asMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
