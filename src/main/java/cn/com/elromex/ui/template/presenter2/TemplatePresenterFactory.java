package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.signer.signer.model.AddSignerModel;
import cn.com.elromex.ui.template.contract.EditSignerContract.View2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TemplatePresenterFactory implements Factory<AddSignerPresenter> {
  private Provider<View2> templateProvider;

  private Provider<AddSignerModel> signerProvider;

  @Override
  public AddSignerPresenter get() {
      return createWithMembers(templateProvider, signerProvider);
    }

  /**
   * The view goes in through the constructor. addSigneModel is set only afterwards, so it is
   * still unset while the AddSignerPresenter constructor runs.
   */
  public static AddSignerPresenter createWithMembers(Provider<View2> templateProvider, Provider<AddSignerModel> signerProvider) {
    AddSignerPresenter instance ;
    instance = new AddSignerPresenter(templateProvider.get());

    TemplatePresenterInjector.injectSigner(instance,signerProvider.get());

    return instance;
  }

  /**
   * Does not call injectSigner.
   */
  public static AddSignerPresenter create(View2 view) {
    return new AddSignerPresenter(view);
  }
}
