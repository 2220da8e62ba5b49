package cn.com.elromex.ui.certificate.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.certificate.model.CertificateUploadModel;
import cn.com.elromex.ui.certificate.contract.CertificateContract;
import dagger.a.b_2;
import javax.a.a_2;

/**
 * Builds a CertificatePresenter from its view and two models. b() and create() both route through
 * the three-provider newInstance, so both assign the models in the same order.
 */
public final class CertificatePresenterFactory implements b_2<CertificatePresenter> {
  private a_2<CertificateContract.View2> viewProvider;

  private a_2<CertificateUploadModel> repositoryProvider;

  private a_2<CertificateOrderModel> managerProvider;

  @Override
  public CertificatePresenter b() {
    return create();
  }

  public CertificatePresenter create() {
    return newInstance(viewProvider, repositoryProvider, managerProvider);
  }

  /**
   * The presenter is constructed with the view first and the models are assigned afterwards. On
   * this path its constructor runs before upAgentModel and certificateModel are set. Each provider
   * is asked once per call.
   */
  public static CertificatePresenter newInstance(
      a_2<CertificateContract.View2> viewProvider,
      a_2<CertificateUploadModel> repositoryProvider,
      a_2<CertificateOrderModel> managerProvider) {
    CertificatePresenter instance = new CertificatePresenter(viewProvider.b());
    CertificatePresenterInjector.setRepository(instance, repositoryProvider.b());
    CertificatePresenterInjector.setManager(instance, managerProvider.b());
    return instance;
  }

  /**
   * Passes only the view. Neither model field is assigned here; CertificatePresenterInjector can
   * set them afterwards.
   */
  public static CertificatePresenter newInstance(CertificateContract.View2 view) {
    return new CertificatePresenter(view);
  }
}
