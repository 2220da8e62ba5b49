package cn.com.elromex.ui.certificate.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.certificate.model.CertificateUploadModel;
import cn.com.elromex.ui.certificate.contract.IdentityContract;
import dagger.a.b_2;
import javax.a.a_2;

/**
 * Builds an IdentityPresenter, despite this factory's name. b() and create() both route through
 * the three-provider newInstance, so both assign the models the same way.
 */
public final class CertificateSecondPresenterFactory implements b_2<IdentityPresenter> {
  private a_2<IdentityContract.View2> viewProvider;

  private a_2<CertificateUploadModel> repositoryProvider;

  private a_2<CertificateOrderModel> managerProvider;

  @Override
  public IdentityPresenter b() {
    return create();
  }

  public IdentityPresenter create() {
    return newInstance(viewProvider, repositoryProvider, managerProvider);
  }

  /**
   * The constructor receives only the view. identityModel and certificateModel are assigned after
   * it returns, so the constructor cannot see them on this path. Each provider is asked once.
   */
  public static IdentityPresenter newInstance(
      a_2<IdentityContract.View2> viewProvider,
      a_2<CertificateUploadModel> repositoryProvider,
      a_2<CertificateOrderModel> managerProvider) {
    IdentityPresenter instance = new IdentityPresenter(viewProvider.b());
    CertificateSecondPresenterInjector.setRepository(instance, repositoryProvider.b());
    CertificateSecondPresenterInjector.setManager(instance, managerProvider.b());
    return instance;
  }

  /**
   * Only the view is passed. Neither model is assigned here; CertificateSecondPresenterInjector
   * can set them afterwards.
   */
  public static IdentityPresenter newInstance(IdentityContract.View2 view) {
    return new IdentityPresenter(view);
  }
}
