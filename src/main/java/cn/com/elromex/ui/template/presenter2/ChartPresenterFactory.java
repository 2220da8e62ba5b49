/*
 * Builds a new TemplatePresenter each time get() runs: the TemplatePreviewContract view from its
 * provider goes to the constructor, then ChartPresenterInjector stores a TemplateInfoModel from
 * the second provider as signModel.
 */
package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.template.contract.TemplatePreviewContract.View2;
import cn.com.elromex.ui.template.model.TemplateInfoModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChartPresenterFactory implements Factory<TemplatePresenter> {
  private Provider<View2> viewProvider;

  private Provider<TemplateInfoModel> signModelProvider;

  public ChartPresenterFactory(Provider<View2> viewProvider, Provider<TemplateInfoModel> signModelProvider) {
    this.viewProvider = viewProvider;
    this.signModelProvider = signModelProvider;
  }

  @Override
  public TemplatePresenter get() {
      return createWithMembers(viewProvider, signModelProvider);
    }

  public static TemplatePresenter createWithMembers(Provider<View2> viewProvider, Provider<TemplateInfoModel> signModelProvider) {
    TemplatePresenter instance;
      instance = new TemplatePresenter(viewProvider.get());
    // Runs after construction, so the constructor cannot see signModel; the provider's value is
    // stored without a null check.
    ChartPresenterInjector.injectSignModel(instance,signModelProvider.get());
    return instance;
  }

  /**
   * Builds with the view alone and never sets signModel.
   */
  public static TemplatePresenter create(View2 view) {
    return new TemplatePresenter(view);
  }
}
