package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.template.contract.TempBaseFillContract.View2;
import cn.com.elromex.ui.template.model.CompactInfoModel;
import cn.com.elromex.ui.template.model.TemplateInfoModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewPresenterFactory implements Factory<CompactPresenter> {
  private Provider<View2> viewProvider;

  private Provider<CompactInfoModel> fieldProvider;

  private Provider<TemplateInfoModel> sealProvider;

  public ViewPresenterFactory(Provider<View2> viewProvider,
                              Provider<CompactInfoModel> fieldProvider,
                              Provider<TemplateInfoModel> sealProvider) {
    this.viewProvider = viewProvider;
    this.fieldProvider = fieldProvider;
    this.sealProvider = sealProvider;
  }

  @Override
  public CompactPresenter get() {
      return createWithMembers(viewProvider, fieldProvider, sealProvider);
    }

  /**
   * Each provider's get() is called once per presenter. The view goes in through the constructor.
   * After that, tempBaseFillModel comes from the CompactInfoModel provider and signModel from the
   * TemplateInfoModel provider.
   */
  public static CompactPresenter createWithMembers(Provider<View2> viewProvider,
                                                   Provider<CompactInfoModel> fieldProvider,
                                                   Provider<TemplateInfoModel> sealProvider) {
      CompactPresenter instance;
      instance = new CompactPresenter(viewProvider.get());

      ViewPresenterInjector.injectViewProvider(instance,fieldProvider.get());
      ViewPresenterInjector.injectField(instance,sealProvider.get());
      return instance;
  }

  /**
   * Sets only the view; neither model field is injected here.
   */
  public static CompactPresenter create(View2 view) {
    return new CompactPresenter(view);
  }
}
