/*
 * Builds DetailPresenter objects. get() passes the three stored providers to newInstance, which
 * constructs the presenter with a view and then sets its DetailModel and OperateModel through
 * ListPresenterInjector, in that order. Every call pulls new values from each provider, so sharing
 * depends on how the providers were made. The one-argument newInstance returns a presenter with
 * only its view.
 */
package cn.com.elromex.ui.contract.presenter;

import cn.com.elromex.ui.contract.model.DetailModel;
import cn.com.elromex.ui.contract.view.DetailContract;
import cn.com.elromex.ui.home.model.OperateModel;

public final class ListPresenterFactory implements dagger.internal.Factory<DetailPresenter> {
  private javax.inject.Provider<DetailContract.View2> viewProvider;
  private javax.inject.Provider<DetailModel> detailModelProvider;
  private javax.inject.Provider<OperateModel> operateModelProvider;

  public ListPresenterFactory(javax.inject.Provider<DetailContract.View2> viewProvider, javax.inject.Provider<DetailModel> detailModelProvider, javax.inject.Provider<OperateModel> operateModelProvider) {
    this.viewProvider = viewProvider;
    this.detailModelProvider = detailModelProvider;
    this.operateModelProvider = operateModelProvider;
  }

  @Override
  public DetailPresenter get() {
    return newInstance(viewProvider, detailModelProvider, operateModelProvider);
  }

  public static DetailPresenter newInstance(javax.inject.Provider<DetailContract.View2> viewProvider,
                                            javax.inject.Provider<DetailModel> detailModelProvider, javax.inject.Provider<OperateModel> operateModelProvider) {
    // The view is fixed at construction, while both models are written afterwards, so the
    // DetailPresenter constructor must not rely on them.
    DetailPresenter instance = new DetailPresenter(viewProvider.get());
    ListPresenterInjector.injectDetailModel(instance, detailModelProvider.get());
    ListPresenterInjector.injectOperateModel(instance, operateModelProvider.get());
    return instance;
  }

  /**
   * Both model fields stay unset here; set them with ListPresenterInjector before the presenter
   * needs them.
   */
  public static DetailPresenter newInstance(DetailContract.View2 view) {
    return new DetailPresenter(view);
  }
}
