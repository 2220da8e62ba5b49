package cn.com.elromex.ui.certificate.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.certificate.model.CertificateUploadModel;
import cn.com.elromex.ui.certificate.contract.LicenseContract;
import dagger.a.b_2;
import javax.a.a_2;

/**
 * Builds a LicensePresenter. b() and create() both go through the three-provider newInstance,
 * which assigns both models after construction.
 */
public final class CertificateThirdPresenterFactory implements b_2<LicensePresenter> {
  private a_2<LicenseContract.View2> viewProvider;

  private a_2<CertificateUploadModel> repositoryProvider;

  private a_2<CertificateOrderModel> managerProvider;

  @Override
  public LicensePresenter b() {
    return create();
  }

  public LicensePresenter create() {
    return newInstance(viewProvider, repositoryProvider, managerProvider);
  }

  /**
   * The view is given to the constructor. licenseModel and certificateModel are set only after it
   * returns, so the constructor never sees them on this path.
   */
  public static LicensePresenter newInstance(
      a_2<LicenseContract.View2> viewProvider,
      a_2<CertificateUploadModel> repositoryProvider,
      a_2<CertificateOrderModel> managerProvider) {
    LicensePresenter instance = new LicensePresenter(viewProvider.b());
    CertificateThirdPresenterInjector.setRepository(instance, repositoryProvider.b());
    CertificateThirdPresenterInjector.setManager(instance, managerProvider.b());
    return instance;
  }

  /**
   * Only the view is passed. Both model fields are left as the constructor leaves them;
   * CertificateThirdPresenterInjector can set them.
   */
  public static LicensePresenter newInstance(LicenseContract.View2 view) {
    return new LicensePresenter(view);
  }
}
