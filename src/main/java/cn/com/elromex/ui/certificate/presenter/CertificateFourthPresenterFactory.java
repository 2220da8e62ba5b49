/*
 * Supplies UpAgentPresenter objects to the injector. The view goes into the constructor, and the
 * upload and order models are written in afterwards through CertificateFourthPresenterInjector.
 * Nothing is cached, so each get() builds a new presenter and asks every provider for one value.
 */
package cn.com.elromex.ui.certificate.presenter;

import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.certificate.model.CertificateUploadModel;
import cn.com.elromex.ui.certificate.contract.UpAgentContract;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an UpAgentPresenter. get() and create() both go through the three-provider newInstance,
 * which assigns both models after construction.
 */
public final class CertificateFourthPresenterFactory implements Factory<UpAgentPresenter> {
  private Provider<UpAgentContract.View2> viewProvider;

  private Provider<CertificateUploadModel> repositoryProvider;

  private Provider<CertificateOrderModel> managerProvider;

  public CertificateFourthPresenterFactory(
      Provider<UpAgentContract.View2> viewProvider,
      Provider<CertificateUploadModel> repositoryProvider,
      Provider<CertificateOrderModel> managerProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.managerProvider = managerProvider;
  }

  /**
   * Each call returns a distinct presenter with freshly requested dependencies.
   */
  @Override
  public UpAgentPresenter get() {
    return create();
  }

  public UpAgentPresenter create() {
    return newInstance(viewProvider, repositoryProvider, managerProvider);
  }

  public static UpAgentPresenter newInstance(
      Provider<UpAgentContract.View2> viewProvider,
      Provider<CertificateUploadModel> repositoryProvider,
      Provider<CertificateOrderModel> managerProvider) {
    // The view is fetched first because the constructor needs it; the models can only be set once
    // the instance exists.
    UpAgentPresenter instance = new UpAgentPresenter(viewProvider.get());
    // setRepository stores the upload model in the presenter's upAgentModel field.
    CertificateFourthPresenterInjector.setRepository(instance, repositoryProvider.get());
    CertificateFourthPresenterInjector.setManager(instance, managerProvider.get());
    return instance;
  }

  /**
   * Only the view is set here; the two model fields are left as the presenter's constructor leaves
   * them.
   */
  public static UpAgentPresenter newInstance(UpAgentContract.View2 view) {
    return new UpAgentPresenter(view);
  }
}
