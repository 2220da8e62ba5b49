/*
 * Builds a ContractTemplateActivity's presenter and injects it. inject creates a
 * TemplateContractPresenter through DetailPresenterFactory around the view from the builder's
 * module, sets a new TemplateModel on it, and stores it in the activity. The view provider is
 * memoized by DoubleCheck, so all presenters from one component share one view. Each inject call
 * still makes a new presenter and a new model. build fails unless both the module and appComponent
 * were set.
 */
package cn.com.elromex.ui.contract.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.contract.ContractTemplateActivity;
import cn.com.elromex.ui.contract.ContractTemplateActivityInjector;
import cn.com.elromex.ui.contract.factory.ProvideDetailPresenterFactory;
import cn.com.elromex.ui.contract.factory.TemplateViewProvider;
import cn.com.elromex.ui.contract.model.TemplateModel;
import cn.com.elromex.ui.contract.presenter.DetailPresenterFactory;
import cn.com.elromex.ui.contract.presenter.DetailPresenterInjector;
import cn.com.elromex.ui.contract.presenter.TemplateContractPresenter;
import cn.com.elromex.ui.contract.view.TemplateContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContractTemplateComponent implements ContractTemplateActivityListener {
  private ComponentProvider appComponent;

  /**
   * Filled in initialize from ProvideDetailPresenterFactory over the module, and memoized so get
   * returns the same view every time.
   */
  private Provider<TemplateContract.View2> viewProvider;

  private DaggerContractTemplateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private TemplateContractPresenter createContractTemplatePresenter() {
    // The presenter exists with only its view until injectPresenter sets the TemplateModel on the
    // next step.
    return injectPresenter(DetailPresenterFactory.newInstance(viewProvider.get()));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = DoubleCheck.provider(ProvideDetailPresenterFactory.create(builder.contractTemplateModule));
  }

  /**
   * Public, and returns a new TemplateModel per call. A null from getComponent triggers a
   * NullPointerException with the message shown.
   */
  public TemplateModel createTemplateModel() {
    return new TemplateModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ContractTemplateActivity activity) {
    injectActivity(activity);
  }

  private TemplateContractPresenter injectPresenter(TemplateContractPresenter instance) {
    // The only model this presenter receives, unlike the sign presenter, which gets three.
    DetailPresenterInjector.injectTemplateModel(instance, createTemplateModel());
    return instance;
  }

  private ContractTemplateActivity injectActivity(ContractTemplateActivity instance) {
    ContractTemplateActivityInjector.injectPresenter(instance, createContractTemplatePresenter());
    return instance;
  }

  public static final class Builder {
    private TemplateViewProvider contractTemplateModule;

    private ComponentProvider appComponent;

    private Builder() {
    }

    /**
     * Each missing dependency is reported by name. The module check comes first, so it is the one
     * reported when both are missing.
     */
    public ContractTemplateActivityListener build() {
      if (contractTemplateModule == null) {
        throw new IllegalStateException(TemplateViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerContractTemplateComponent(this);
    }

    public Builder setContractTemplateModule(TemplateViewProvider contractTemplateModule) {
      this.contractTemplateModule = Preconditions.checkNotNull(contractTemplateModule);
      return this;
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
