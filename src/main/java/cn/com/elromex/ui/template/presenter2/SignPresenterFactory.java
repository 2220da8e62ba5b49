/*
 * Builds a fresh DisorderPresenter on each get() call. The TemplateDisorderContract view is
 * fetched from its provider and passed to the constructor, then SignPresenterInjector writes the
 * SignerInfoModel and AddSignerModel from their own providers into the instance's fields. No
 * instance is cached, so two get() calls yield two presenters.
 */
package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.signer.signer.model.AddSignerModel;
import cn.com.elromex.ui.template.contract.TemplateDisorderContract.View2;
import cn.com.elromex.ui.template.model.SignerInfoModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignPresenterFactory implements Factory<DisorderPresenter> {
  private Provider<View2> viewProvider;

  private Provider<SignerInfoModel> templateDisorderModelProvider;

  private Provider<AddSignerModel> addSigneModelProvider;

  public SignPresenterFactory(Provider<View2> viewProvider, Provider<SignerInfoModel> templateDisorderModelProvider, Provider<AddSignerModel> addSigneModelProvider) {
    this.viewProvider = viewProvider;
    this.templateDisorderModelProvider = templateDisorderModelProvider;
    this.addSigneModelProvider = addSigneModelProvider;
  }

  @Override
  public DisorderPresenter get() {
      return createWithMembers(viewProvider, templateDisorderModelProvider, addSigneModelProvider);
    }

  /**
   * The view goes in through the constructor. Afterwards templateDisorderModel comes from the
   * SignerInfoModel provider and addSigneModel from the AddSignerModel provider. Neither is set
   * inside the DisorderPresenter constructor.
   */
  public static DisorderPresenter createWithMembers(Provider<View2> viewProvider,
                                                    Provider<SignerInfoModel> templateDisorderModelProvider,
                                                    Provider<AddSignerModel> addSigneModelProvider) {
      DisorderPresenter instance;
      instance = new DisorderPresenter(viewProvider.get());

      // Model providers are called in a fixed order, SignerInfoModel before AddSignerModel, each
      // once per presenter; if one throws, the partly built presenter is never returned.
      SignPresenterInjector.injectTemplateDisorderModel(instance, templateDisorderModelProvider.get());
      SignPresenterInjector.injectAddSigneModel(instance, addSigneModelProvider.get());
      return instance;
  }

  /**
   * Bypasses the model providers entirely, so the returned presenter has neither
   * templateDisorderModel nor addSigneModel set by this class.
   */
  public static DisorderPresenter create(View2 view) {
    return new DisorderPresenter(view);
  }
}
