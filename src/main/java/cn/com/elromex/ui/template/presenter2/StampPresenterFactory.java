/*
 * Produces a new FillPresenter on every get(). The TemplateFillContract view is taken from its
 * provider and handed to the constructor; afterwards StampPresenterInjector stores a
 * TemplateFillModel and a SignerModel into the presenter's fields. Nothing is held between calls
 * except the three providers.
 */
package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.signer.signer.model.SignerModel;
import cn.com.elromex.ui.template.contract.TemplateFillContract.View2;
import cn.com.elromex.ui.template.model.TemplateFillModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StampPresenterFactory implements Factory<FillPresenter> {
  private Provider<View2> viewProvider;

  private Provider<TemplateFillModel> templateFillModelProvider;

  /**
   * Supplies signerModel; get() is called on it once for every presenter created, after the
   * TemplateFillModel provider.
   */
  private Provider<SignerModel> signerModelProvider;

  public StampPresenterFactory(Provider<View2> viewProvider,
                               Provider<TemplateFillModel> templateFillModelProvider,
                               Provider<SignerModel> signerModelProvider) {
    this.viewProvider = viewProvider;
    this.templateFillModelProvider = templateFillModelProvider;
    this.signerModelProvider = signerModelProvider;
  }

  @Override
  public FillPresenter get() {
      return createWithMembers(viewProvider, templateFillModelProvider, signerModelProvider);
    }

  /**
   * The view goes in through the constructor. Afterwards templateFillModel comes from the
   * TemplateFillModel provider and signerModel from the SignerModel provider. Both are still unset
   * while the FillPresenter constructor runs.
   */
  public static FillPresenter createWithMembers(Provider<View2> viewProvider,
                                                Provider<TemplateFillModel> templateFillModelProvider,
                                                Provider<SignerModel> signerModelProvider) {
      FillPresenter instance;
      instance = new FillPresenter(viewProvider.get());

      // A null from either model provider is stored as is, with no check here.
      StampPresenterInjector.injectTemplateFillModel(instance,templateFillModelProvider.get());
      StampPresenterInjector.injectSignerModel(instance,signerModelProvider.get());
      return instance;
  }

  /**
   * Does not inject templateFillModel or signerModel.
   */
  public static FillPresenter create(View2 view) {
    return new FillPresenter(view);
  }
}
