package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.template.contract.TempSignSetContract.View2;
import cn.com.elromex.ui.template.model.TemplateDetailModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PanelPresenterFactory implements Factory<SignSetPresenter> {
  private Provider<View2> panelProvider;

  private Provider<TemplateDetailModel> textProvider;

  public PanelPresenterFactory(Provider<View2> panelProvider, Provider<TemplateDetailModel> textProvider) {
    this.panelProvider = panelProvider;
    this.textProvider = textProvider;
  }

  @Override
  public SignSetPresenter get() {
      return createWithMembers(panelProvider, textProvider);
    }

  /**
   * The view goes in through the constructor. tempSignSetModel is set afterwards, so it is still unset
   * while the SignSetPresenter constructor runs.
   */
  public static SignSetPresenter createWithMembers( Provider<View2> panelProvider, Provider<TemplateDetailModel> textProvider) {
    SignSetPresenter instance;
    instance = new SignSetPresenter(panelProvider.get());

    PanelPresenterInjector.injectPanelField(instance,textProvider.get());
    return instance;
  }

  /**
   * Leaves tempSignSetModel uninjected.
   */
  public static SignSetPresenter create(View2 view) {
    return new SignSetPresenter(view);
  }
}
