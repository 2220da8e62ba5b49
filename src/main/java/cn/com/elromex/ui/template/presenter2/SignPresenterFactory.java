package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.signer.signer.model.AddSignerModel;
import cn.com.elromex.ui.template.contract.TemplateDisorderContract.View2;
import cn.com.elromex.ui.template.model.SignerInfoModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignPresenterFactory implements Factory<DisorderPresenter> {
  private Provider<View2> signProvider;

  private Provider<SignerInfoModel> chartProvider;

  private Provider<AddSignerModel> signerProvider;

  @Override
  public DisorderPresenter get() {
      return createWithMembers(signProvider, chartProvider, signerProvider);
    }

  /**
   * The view goes in through the constructor. Afterwards templateDisorderModel comes from the
   * SignerInfoModel provider and addSigneModel from the AddSignerModel provider. Neither is set
   * inside the DisorderPresenter constructor.
   */
  public static DisorderPresenter createWithMembers(Provider<View2> signProvider,
                                                    Provider<SignerInfoModel> chartProvider,
                                                    Provider<AddSignerModel> signerProvider) {
      DisorderPresenter instance;
      instance = new DisorderPresenter(signProvider.get());

      SignPresenterInjector.injectSignField(instance, chartProvider.get());
      SignPresenterInjector.injectSignerField(instance, signerProvider.get());
      return instance;
  }

  /**
   * Skips both model injections.
   */
  public static DisorderPresenter create(View2 view) {
    return new DisorderPresenter(view);
  }
}
