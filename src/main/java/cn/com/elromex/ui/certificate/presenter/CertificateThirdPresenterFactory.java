/*
 * Supplies LicensePresenter objects. The constructor receives the view, and the upload and order
 * models are written in afterwards through CertificateThirdPresenterInjector. No instance is
 * cached, so every get() builds a new presenter from one fresh value per provider.
 */
package cn.com.elromex.ui.certificate.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.certificate.model.CertificateUploadModel;
import cn.com.elromex.ui.certificate.contract.LicenseContract;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a LicensePresenter. get() and create() both go through the three-provider newInstance,
 * which assigns both models after construction.
 */
public final class CertificateThirdPresenterFactory implements Factory<LicensePresenter> {
  private Provider<LicenseContract.View2> viewProvider;

  private Provider<CertificateUploadModel> repositoryProvider;

  private Provider<CertificateOrderModel> managerProvider;

  public CertificateThirdPresenterFactory(Provider<LicenseContract.View2> viewProvider, Provider<CertificateUploadModel> repositoryProvider, Provider<CertificateOrderModel> managerProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public LicensePresenter get() {
    return create();
  }

  public LicensePresenter create() {
    return newInstance(viewProvider, repositoryProvider, managerProvider);
  }

  /**
   * Dependencies are requested in a fixed order: view, upload model, order model. The order counts
   * only if a provider's get() has side effects.
   */
  public static LicensePresenter newInstance(
      Provider<LicenseContract.View2> viewProvider,
      Provider<CertificateUploadModel> repositoryProvider,
      Provider<CertificateOrderModel> managerProvider) {
    LicensePresenter instance = new LicensePresenter(viewProvider.get());
    // Here setRepository stores the upload model in licenseModel.
    CertificateThirdPresenterInjector.setRepository(instance, repositoryProvider.get());
    CertificateThirdPresenterInjector.setManager(instance, managerProvider.get());
    return instance;
  }

  /**
   * Only the view is set; the models stay unassigned unless a caller sets them through the
   * injector.
   */
  public static LicensePresenter newInstance(LicenseContract.View2 view) {
    return new LicensePresenter(view);
  }
}
