/*
 * Builds a ContractDetailActivity's presenter and injects it. inject creates a DetailPresenter
 * through ListPresenterFactory around the view from the builder's module, then sets a new
 * DetailModel and a new OperateModel on it, then stores it in the activity. The view is memoized
 * by DoubleCheck and shared by all presenters from one component, while the presenter and models
 * are new on each inject call. build requires both the module and appComponent.
 */
package cn.com.elromex.ui.contract.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.contract.ContractDetailActivity;
import cn.com.elromex.ui.contract.ContractDetailActivityInjector;
import cn.com.elromex.ui.contract.factory.DetailViewProvider;
import cn.com.elromex.ui.contract.factory.ProvideContractViewFactory;
import cn.com.elromex.ui.contract.model.DetailModel;
import cn.com.elromex.ui.contract.presenter.DetailPresenter;
import cn.com.elromex.ui.contract.presenter.ListPresenterFactory;
import cn.com.elromex.ui.contract.presenter.ListPresenterInjector;
import cn.com.elromex.ui.contract.view.DetailContract;
import cn.com.elromex.ui.home.model.OperateModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContractDetailComponent implements ContractDetailActivityListener {
  private ComponentProvider appComponent;

  /**
   * Memoized on first get, so repeated injections reuse one DetailContract.View2 instance.
   */
  private Provider<DetailContract.View2> viewProvider;

  private DaggerContractDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private OperateModel createOperateModel() {
    return new OperateModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  private DetailPresenter createContractDetailPresenter() {
    // Model fields are set only after construction, so the presenter's constructor cannot use
    // them.
    return injectPresenter(ListPresenterFactory.newInstance(viewProvider.get()));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // The module is read only here. The Builder still holds it, but this component does not keep
    // its own reference.
    this.viewProvider = DoubleCheck.provider(ProvideContractViewFactory.create(builder.contractDetailModule));
  }

  public DetailModel createDetailModel() {
    // Public model factory, and each call creates a new DetailModel from a non-null
    // appComponent.getComponent().
    return new DetailModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ContractDetailActivity activity) {
    injectActivity(activity);
  }

  private DetailPresenter injectPresenter(DetailPresenter instance) {
    // The DetailModel is set before the OperateModel. Both are new objects on each call.
    ListPresenterInjector.injectDetailModel(instance, createDetailModel());
    ListPresenterInjector.injectOperateModel(instance, createOperateModel());
    return instance;
  }

  private ContractDetailActivity injectActivity(ContractDetailActivity instance) {
    ContractDetailActivityInjector.injectPresenter(instance, createContractDetailPresenter());
    return instance;
  }

  public static final class Builder {
    private DetailViewProvider contractDetailModule;

    private ComponentProvider appComponent;

    private Builder() {
    }

    /**
     * Checks contractDetailModule first, so if both setters were skipped, the error names
     * DetailViewProvider.
     */
    public ContractDetailActivityListener build() {
      if (contractDetailModule == null) {
        throw new IllegalStateException(DetailViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerContractDetailComponent(this);
    }

    public Builder setContractDetailModule(DetailViewProvider contractDetailModule) {
      // checkNotNull throws NullPointerException at once for a null module, so build never
      // receives a null here.
      this.contractDetailModule = Preconditions.checkNotNull(contractDetailModule);
      return this;
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
