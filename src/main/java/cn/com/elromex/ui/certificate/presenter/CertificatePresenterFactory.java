/*
 * Supplies CertificatePresenter objects. The view is handed to the constructor, and the two models
 * are then written in through CertificatePresenterInjector. No instance is cached, so every get()
 * yields a new presenter and requests one value from each of the three providers.
 */
package cn.com.elromex.ui.certificate.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.certificate.model.CertificateUploadModel;
import cn.com.elromex.ui.certificate.contract.CertificateContract;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a CertificatePresenter from its view and two models. get() and create() both route through
 * the three-provider newInstance, so both assign the models in the same order.
 */
public final class CertificatePresenterFactory implements Factory<CertificatePresenter> {
  private Provider<CertificateContract.View2> viewProvider;

  private Provider<CertificateUploadModel> repositoryProvider;

  private Provider<CertificateOrderModel> managerProvider;

  public CertificatePresenterFactory(
      Provider<CertificateContract.View2> viewProvider,
      Provider<CertificateUploadModel> repositoryProvider,
      Provider<CertificateOrderModel> managerProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public CertificatePresenter get() {
    return create();
  }

  public CertificatePresenter create() {
    return newInstance(viewProvider, repositoryProvider, managerProvider);
  }

  /**
   * Providers are read in a fixed order: view, then upload model, then order model. The order only
   * matters if a provider's get() has side effects.
   */
  public static CertificatePresenter newInstance(
      Provider<CertificateContract.View2> viewProvider,
      Provider<CertificateUploadModel> repositoryProvider,
      Provider<CertificateOrderModel> managerProvider) {
    CertificatePresenter instance = new CertificatePresenter(viewProvider.get());
    // setRepository fills upAgentModel and setManager fills certificateModel.
    CertificatePresenterInjector.setRepository(instance, repositoryProvider.get());
    CertificatePresenterInjector.setManager(instance, managerProvider.get());
    return instance;
  }

  /**
   * This overload assigns neither model; a caller that needs them must set them through
   * CertificatePresenterInjector.
   */
  public static CertificatePresenter newInstance(CertificateContract.View2 view) {
    return new CertificatePresenter(view);
  }
}
