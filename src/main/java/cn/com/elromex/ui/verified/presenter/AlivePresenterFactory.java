package cn.com.elromex.ui.verified.presenter;

import cn.com.elromex.ui.verified.contract.CallbackContract;
import cn.com.elromex.ui.verified.repository.CallbackRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlivePresenterFactory implements Factory<AlivePresenter> {
  private Provider<CallbackContract.CallbackView> instanceProvider;

  private Provider<CallbackRepository> memberProvider;

  public AlivePresenterFactory(Provider<CallbackContract.CallbackView> instanceProvider, Provider<CallbackRepository> memberProvider) {
    this.instanceProvider = instanceProvider;
    this.memberProvider = memberProvider;
  }

  @Override
  public AlivePresenter get() {
    return newInstance(instanceProvider, memberProvider);
  }

  /**
   * Builds the presenter with its view, then sets aliveModel. The constructor runs before
   * aliveModel is assigned, so it cannot rely on that field.
   */
  public static AlivePresenter newInstance(Provider<CallbackContract.CallbackView> instanceProvider, Provider<CallbackRepository> memberProvider) {
    AlivePresenter instance = new AlivePresenter(instanceProvider.get());
    AlivePresenterMembersInjector.injectField(instance, memberProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with only the view set; this method does not set aliveModel.
   */
  public static AlivePresenter createInstance(CallbackContract.CallbackView view) {
    return new AlivePresenter(view);
  }
}
