package cn.com.elromex.ui.certificate.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.certificate.model.CertificateUploadModel;
import cn.com.elromex.ui.certificate.contract.UpAgentContract;
import dagger.a.b_2;
import javax.a.a_2;

/**
 * Builds an UpAgentPresenter. b() and create() both go through the three-provider newInstance,
 * which assigns both models after construction.
 */
public final class CertificateFourthPresenterFactory implements b_2<UpAgentPresenter> {
  private a_2<UpAgentContract.View2> viewProvider;

  private a_2<CertificateUploadModel> repositoryProvider;

  private a_2<CertificateOrderModel> managerProvider;

  @Override
  public UpAgentPresenter b() {
    return create();
  }

  public UpAgentPresenter create() {
    return newInstance(viewProvider, repositoryProvider, managerProvider);
  }

  /**
   * The constructor gets only the view. upAgentModel and certificateModel are set after it
   * returns, so the constructor cannot use them on this path.
   */
  public static UpAgentPresenter newInstance(
      a_2<UpAgentContract.View2> viewProvider,
      a_2<CertificateUploadModel> repositoryProvider,
      a_2<CertificateOrderModel> managerProvider) {
    UpAgentPresenter instance = new UpAgentPresenter(viewProvider.b());
    CertificateFourthPresenterInjector.setRepository(instance, repositoryProvider.b());
    CertificateFourthPresenterInjector.setManager(instance, managerProvider.b());
    return instance;
  }

  /**
   * Only the view is passed. Both model fields stay unassigned by this class;
   * CertificateFourthPresenterInjector can set them.
   */
  public static UpAgentPresenter newInstance(UpAgentContract.View2 view) {
    return new UpAgentPresenter(view);
  }
}
