/*
 * Builds AlivePresenter objects for Dagger. get() hands both stored providers to newInstance,
 * which constructs the presenter around a view and then sets its aliveModel through
 * AlivePresenterMembersInjector.
 */
package cn.com.elromex.ui.verified.presenter;

import cn.com.elromex.ui.verified.contract.CallbackContract;
import cn.com.elromex.ui.verified.repository.CallbackRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlivePresenterFactory implements Factory<AlivePresenter> {
  private Provider<CallbackContract.CallbackView> viewProvider;

  private Provider<CallbackRepository> aliveModelProvider;

  public AlivePresenterFactory(Provider<CallbackContract.CallbackView> viewProvider, Provider<CallbackRepository> aliveModelProvider) {
    this.viewProvider = viewProvider;
    this.aliveModelProvider = aliveModelProvider;
  }

  @Override
  public AlivePresenter get() {
    return newInstance(viewProvider, aliveModelProvider);
  }

  /**
   * The view goes in through the constructor; the repository can only be assigned once the
   * instance exists. Both providers are asked on every call, so whether instances are shared
   * depends on those providers.
   */
  public static AlivePresenter newInstance(Provider<CallbackContract.CallbackView> viewProvider, Provider<CallbackRepository> aliveModelProvider) {
    AlivePresenter instance = new AlivePresenter(viewProvider.get());
    AlivePresenterMembersInjector.injectAliveModel(instance, aliveModelProvider.get());
    return instance;
  }

  /**
   * Does not call the members injector, so aliveModel is not assigned by this method.
   */
  public static AlivePresenter createInstance(CallbackContract.CallbackView view) {
    return new AlivePresenter(view);
  }
}
