package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.signer.signer.model.SignerModel;
import cn.com.elromex.ui.template.contract.TemplateFillContract.View2;
import cn.com.elromex.ui.template.model.TemplateFillModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StampPresenterFactory implements Factory<FillPresenter> {
  private Provider<View2> stampProvider;

  private Provider<TemplateFillModel> stampTypeProvider;

  private Provider<SignerModel> stampSignerProvider;

  public StampPresenterFactory(Provider<View2> stampProvider,
                               Provider<TemplateFillModel> stampTypeProvider,
                               Provider<SignerModel> stampSignerProvider) {
    this.stampProvider = stampProvider;
    this.stampTypeProvider = stampTypeProvider;
    this.stampSignerProvider = stampSignerProvider;
  }

  @Override
  public FillPresenter get() {
      return createWithMembers(stampProvider, stampTypeProvider, stampSignerProvider);
    }

  /**
   * The view goes in through the constructor. Afterwards templateFillModel comes from the
   * TemplateFillModel provider and signerModel from the SignerModel provider. Both are still unset
   * while the FillPresenter constructor runs.
   */
  public static FillPresenter createWithMembers(Provider<View2> stampProvider,
                                                Provider<TemplateFillModel> stampTypeProvider,
                                                Provider<SignerModel> stampSignerProvider) {
      FillPresenter instance;
      instance = new FillPresenter(stampProvider.get());

      StampPresenterInjector.injectStampField(instance,stampTypeProvider.get());
      StampPresenterInjector.injectStampSigner(instance,stampSignerProvider.get());
      return instance;
  }

  /**
   * Does not inject templateFillModel or signerModel.
   */
  public static FillPresenter create(View2 view) {
    return new FillPresenter(view);
  }
}
