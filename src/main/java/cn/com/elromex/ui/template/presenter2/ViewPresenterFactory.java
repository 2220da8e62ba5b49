/*
 * Assembles CompactPresenter objects, one new instance per get(). The TempBaseFillContract view
 * comes from its provider into the constructor, then ViewPresenterInjector sets tempBaseFillModel
 * from the CompactInfoModel provider and signModel from the TemplateInfoModel provider, in that
 * order.
 */
package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.template.contract.TempBaseFillContract.View2;
import cn.com.elromex.ui.template.model.CompactInfoModel;
import cn.com.elromex.ui.template.model.TemplateInfoModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewPresenterFactory implements Factory<CompactPresenter> {
  private Provider<View2> viewProvider;

  private Provider<CompactInfoModel> tempBaseFillModelProvider;

  private Provider<TemplateInfoModel> signModelProvider;

  public ViewPresenterFactory(Provider<View2> viewProvider,
                              Provider<CompactInfoModel> tempBaseFillModelProvider,
                              Provider<TemplateInfoModel> signModelProvider) {
    this.viewProvider = viewProvider;
    this.tempBaseFillModelProvider = tempBaseFillModelProvider;
    this.signModelProvider = signModelProvider;
  }

  @Override
  public CompactPresenter get() {
      return createWithMembers(viewProvider, tempBaseFillModelProvider, signModelProvider);
    }

  /**
   * Each provider's get() is called once per presenter. The view goes in through the constructor.
   * After that, tempBaseFillModel comes from the CompactInfoModel provider and signModel from the
   * TemplateInfoModel provider.
   */
  public static CompactPresenter createWithMembers(Provider<View2> viewProvider,
                                                   Provider<CompactInfoModel> tempBaseFillModelProvider,
                                                   Provider<TemplateInfoModel> signModelProvider) {
      CompactPresenter instance;
      // The view provider is called before the model providers, so the constructor runs before
      // either model field is written here.
      instance = new CompactPresenter(viewProvider.get());

      ViewPresenterInjector.injectTempBaseFillModel(instance,tempBaseFillModelProvider.get());
      ViewPresenterInjector.injectSignModel(instance,signModelProvider.get());
      return instance;
  }

  /**
   * Constructs with the given view only; neither ViewPresenterInjector setter is called, so both
   * model fields are left to the CompactPresenter class itself.
   */
  public static CompactPresenter create(View2 view) {
    return new CompactPresenter(view);
  }
}
