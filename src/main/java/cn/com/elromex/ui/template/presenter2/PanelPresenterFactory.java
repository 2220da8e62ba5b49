/*
 * Creates a separate SignSetPresenter on each get(), passing the TempSignSetContract view from one
 * provider to the constructor and then setting a TemplateDetailModel from the second provider
 * through PanelPresenterInjector.
 */
package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.template.contract.TempSignSetContract.View2;
import cn.com.elromex.ui.template.model.TemplateDetailModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PanelPresenterFactory implements Factory<SignSetPresenter> {
  private Provider<View2> viewProvider;

  /**
   * Called once per presenter built; the factory keeps no model of its own, so sharing between
   * presenters depends only on what this provider returns.
   */
  private Provider<TemplateDetailModel> tempSignSetModelProvider;

  public PanelPresenterFactory(Provider<View2> viewProvider, Provider<TemplateDetailModel> tempSignSetModelProvider) {
    this.viewProvider = viewProvider;
    this.tempSignSetModelProvider = tempSignSetModelProvider;
  }

  @Override
  public SignSetPresenter get() {
      return createWithMembers(viewProvider, tempSignSetModelProvider);
    }

  /**
   * The view goes in through the constructor. tempSignSetModel is set afterwards, so it is still unset
   * while the SignSetPresenter constructor runs.
   */
  public static SignSetPresenter createWithMembers( Provider<View2> viewProvider, Provider<TemplateDetailModel> tempSignSetModelProvider) {
    SignSetPresenter instance;
    instance = new SignSetPresenter(viewProvider.get());

    // Whatever the provider returns, null included, is stored unchecked.
    PanelPresenterInjector.injectTempSignSetModel(instance,tempSignSetModelProvider.get());
    return instance;
  }

  /**
   * Leaves tempSignSetModel uninjected.
   */
  public static SignSetPresenter create(View2 view) {
    return new SignSetPresenter(view);
  }
}
