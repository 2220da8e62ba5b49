package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.signer.signer.model.AddSignerModel;
import cn.com.elromex.ui.template.contract.EditSignerContract.View2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TemplatePresenterFactory implements Factory<AddSignerPresenter> {
  private Provider<View2> viewProvider;

  private Provider<AddSignerModel> addSigneModelProvider;

  public TemplatePresenterFactory(Provider<View2> viewProvider, Provider<AddSignerModel> addSigneModelProvider) {
    this.viewProvider = viewProvider;
    this.addSigneModelProvider = addSigneModelProvider;
  }

  @Override
  public AddSignerPresenter get() {
      return createWithMembers(viewProvider, addSigneModelProvider);
    }

  /**
   * The view goes in through the constructor. addSigneModel is set only afterwards, so it is
   * still unset while the AddSignerPresenter constructor runs.
   */
  public static AddSignerPresenter createWithMembers(Provider<View2> viewProvider, Provider<AddSignerModel> addSigneModelProvider) {
    AddSignerPresenter instance ;
    instance = new AddSignerPresenter(viewProvider.get());

    TemplatePresenterInjector.injectAddSigneModel(instance,addSigneModelProvider.get());

    return instance;
  }

  /**
   * Does not call injectAddSigneModel.
   */
  public static AddSignerPresenter create(View2 view) {
    return new AddSignerPresenter(view);
  }
}
