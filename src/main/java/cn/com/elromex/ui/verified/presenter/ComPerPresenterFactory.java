/*
 * Builds ComPerPresenter objects for Dagger from three providers: one for the view and two
 * repositories. get() passes them to newInstance, which constructs the presenter around the view
 * and then sets perVerModel and comPerModel through ComPerPresenterMembersInjector.
 */
package cn.com.elromex.ui.verified.presenter;

import cn.com.elromex.ui.verified.contract.AliveContract;
import cn.com.elromex.ui.verified.repository.PersonalRealRepository;
import cn.com.elromex.ui.verified.repository.UploadRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ComPerPresenterFactory implements Factory<ComPerPresenter> {
  private Provider<AliveContract.AliveView> viewProvider;

  /**
   * Source of the PersonalRealRepository placed in the presenter's perVerModel field.
   */
  private Provider<PersonalRealRepository> perVerModelProvider;

  /**
   * Source of the UploadRepository placed in the presenter's comPerModel field.
   */
  private Provider<UploadRepository> comPerModelProvider;

  public ComPerPresenterFactory(Provider<AliveContract.AliveView> viewProvider, Provider<PersonalRealRepository> perVerModelProvider, Provider<UploadRepository> comPerModelProvider) {
    this.viewProvider = viewProvider;
    this.perVerModelProvider = perVerModelProvider;
    this.comPerModelProvider = comPerModelProvider;
  }

  @Override
  public ComPerPresenter get() {
    return newInstance(viewProvider, perVerModelProvider, comPerModelProvider);
  }

  /**
   * The view is needed by the constructor, so it is fetched first; both repositories are assigned
   * afterwards on the built instance. Every call asks all three providers again.
   */
  public static ComPerPresenter newInstance(Provider<AliveContract.AliveView> viewProvider, Provider<PersonalRealRepository> perVerModelProvider, Provider<UploadRepository> comPerModelProvider) {
    ComPerPresenter instance = new ComPerPresenter(viewProvider.get());
    ComPerPresenterMembersInjector.injectPerVerModel(instance, perVerModelProvider.get());
    ComPerPresenterMembersInjector.injectComPerModel(instance, comPerModelProvider.get());
    return instance;
  }

  /**
   * Does not call the members injector, so neither perVerModel nor comPerModel is assigned by this
   * method.
   */
  public static ComPerPresenter createInstance(AliveContract.AliveView view) {
    return new ComPerPresenter(view);
  }
}
