/*
 * Builds ContainPresenter objects. get() passes the four stored providers to newInstance, which
 * constructs the presenter with a view and then sets its ContainModel, OperateModel and
 * CreateModel fields through ContractPresenterInjector. Each call takes a fresh value from every
 * provider, so whether instances are shared depends on how those providers were built. The
 * one-argument newInstance gives a presenter with only its view, and its three model fields are
 * left unset.
 */
package cn.com.elromex.ui.contract.presenter;

import cn.com.elromex.ui.contract.model.ContainModel;
import cn.com.elromex.ui.contract.view.ContainContract;
import cn.com.elromex.ui.home.model.OperateModel;
import cn.com.elromex.ui.signer.signer.model.CreateModel;

public final class ContractPresenterFactory implements dagger.internal.Factory<ContainPresenter> {
  private javax.inject.Provider<ContainContract.View2> viewProvider;
  private javax.inject.Provider<ContainModel> containModelProvider;
  private javax.inject.Provider<OperateModel> operateModelProvider;
  private javax.inject.Provider<CreateModel> createModelProvider;

  public ContractPresenterFactory(javax.inject.Provider<ContainContract.View2> viewProvider,
                                  javax.inject.Provider<ContainModel> containModelProvider, javax.inject.Provider<OperateModel> operateModelProvider, javax.inject.Provider<CreateModel> createModelProvider) {
    this.viewProvider = viewProvider;
    this.containModelProvider = containModelProvider;
    this.operateModelProvider = operateModelProvider;
    this.createModelProvider = createModelProvider;
  }

  @Override
  public ContainPresenter get() {
    return newInstance(viewProvider, containModelProvider, operateModelProvider, createModelProvider);
  }

  public static ContainPresenter newInstance(javax.inject.Provider<ContainContract.View2> viewProvider,
                                             javax.inject.Provider<ContainModel> containModelProvider, javax.inject.Provider<OperateModel> operateModelProvider, javax.inject.Provider<CreateModel> createModelProvider) {
    // The view goes in through the constructor before any model is set, so code run in the
    // ContainPresenter constructor sees all three model fields still unset.
    ContainPresenter instance = new ContainPresenter(viewProvider.get());
    ContractPresenterInjector.injectModel(instance, containModelProvider.get());
    ContractPresenterInjector.injectOperateModel(instance, operateModelProvider.get());
    ContractPresenterInjector.injectCreateModel(instance, createModelProvider.get());
    return instance;
  }

  /**
   * A presenter from this overload has no models; the caller must set them, for example with
   * ContractPresenterInjector, before the presenter uses them.
   */
  public static ContainPresenter newInstance(ContainContract.View2 view) {
    return new ContainPresenter(view);
  }
}
