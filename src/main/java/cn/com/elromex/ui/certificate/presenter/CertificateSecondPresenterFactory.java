/*
 * Supplies IdentityPresenter objects. The view goes to the constructor, and the upload and order
 * models are assigned afterwards by CertificateSecondPresenterInjector. Since nothing is cached,
 * each get() constructs a new presenter and draws one value from every provider.
 */
package cn.com.elromex.ui.certificate.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.certificate.model.CertificateUploadModel;
import cn.com.elromex.ui.certificate.contract.IdentityContract;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an IdentityPresenter, despite this factory's name. get() and create() both route through
 * the three-provider newInstance, so both assign the models the same way.
 */
public final class CertificateSecondPresenterFactory implements Factory<IdentityPresenter> {
  private Provider<IdentityContract.View2> viewProvider;

  private Provider<CertificateUploadModel> repositoryProvider;

  private Provider<CertificateOrderModel> managerProvider;

  public CertificateSecondPresenterFactory(
      Provider<IdentityContract.View2> viewProvider,
      Provider<CertificateUploadModel> repositoryProvider,
      Provider<CertificateOrderModel> managerProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.managerProvider = managerProvider;
  }

  /**
   * Each call builds a fresh presenter.
   */
  @Override
  public IdentityPresenter get() {
    return create();
  }

  public IdentityPresenter create() {
    return newInstance(viewProvider, repositoryProvider, managerProvider);
  }

  public static IdentityPresenter newInstance(
      Provider<IdentityContract.View2> viewProvider,
      Provider<CertificateUploadModel> repositoryProvider,
      Provider<CertificateOrderModel> managerProvider) {
    // The view must come first since the constructor takes it; model assignment needs the built
    // instance.
    IdentityPresenter instance = new IdentityPresenter(viewProvider.get());
    // For this presenter, setRepository stores the upload model in identityModel.
    CertificateSecondPresenterInjector.setRepository(instance, repositoryProvider.get());
    CertificateSecondPresenterInjector.setManager(instance, managerProvider.get());
    return instance;
  }

  /**
   * This overload leaves both model fields unassigned by the factory; they can be filled later
   * through CertificateSecondPresenterInjector.
   */
  public static IdentityPresenter newInstance(IdentityContract.View2 view) {
    return new IdentityPresenter(view);
  }
}
