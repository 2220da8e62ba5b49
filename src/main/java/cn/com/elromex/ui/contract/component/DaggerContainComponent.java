/*
 * Builds a ContainFragment's presenter and injects it. inject makes a ContainPresenter around the
 * view from the builder's module, hands it new ContainModel, OperateModel and CreateModel
 * instances, and stores it in the fragment. The view provider is wrapped in DoubleCheck, so every
 * presenter from one component shares a single view object. Each inject call, by contrast, creates
 * a new presenter and new models. Both builder setters must be called before build.
 */
package cn.com.elromex.ui.contract.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.contract.ContainFragment;
import cn.com.elromex.ui.contract.ContainFragmentInjector;
import cn.com.elromex.ui.contract.factory.ContainViewProvider;
import cn.com.elromex.ui.contract.factory.ProvideContractPresenterFactory;
import cn.com.elromex.ui.contract.model.ContainModel;
import cn.com.elromex.ui.contract.presenter.ContainPresenter;
import cn.com.elromex.ui.contract.presenter.ContractPresenterFactory;
import cn.com.elromex.ui.contract.presenter.ContractPresenterInjector;
import cn.com.elromex.ui.contract.view.ContainContract;
import cn.com.elromex.ui.home.model.OperateModel;
import cn.com.elromex.ui.signer.signer.model.CreateModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContainComponent implements ContainFragmentListener {
  /**
   * Source of the object passed to every model constructor. Its getComponent result is checked for
   * null on every model creation.
   */
  private ComponentProvider appComponent;

  /**
   * Created once in initialize and memoized by DoubleCheck, so the first get creates the view
   * object and later gets return that same object.
   */
  private Provider<ContainContract.View2> viewProvider;

  private DaggerContainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private OperateModel createOperateModel() {
    // Preconditions.checkNotNull throws NullPointerException with this message if getComponent
    // returns null.
    return new OperateModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  private CreateModel createCreateModel() {
    return new CreateModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  private ContainPresenter createContainPresenter() {
    // The presenter is constructed with the view only. Its models are set afterwards by
    // injectPresenter, so they are still null inside its constructor.
    return injectPresenter(ContractPresenterFactory.newInstance(viewProvider.get()));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = DoubleCheck.provider(ProvideContractPresenterFactory.create(builder.containModule));
  }

  /**
   * Public, unlike the other model factories, and each call returns a new ContainModel.
   */
  public ContainModel createContainModel() {
    return new ContainModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ContainFragment fragment) {
    injectFragment(fragment);
  }

  private ContainPresenter injectPresenter(ContainPresenter instance) {
    // Every call builds fresh models, so two injected fragments never share a model instance.
    ContractPresenterInjector.injectModel(instance, createContainModel());
    ContractPresenterInjector.injectOperateModel(instance, createOperateModel());
    ContractPresenterInjector.injectCreateModel(instance, createCreateModel());
    return instance;
  }

  private ContainFragment injectFragment(ContainFragment instance) {
    ContainFragmentInjector.injectPresenter(instance, createContainPresenter());
    return instance;
  }

  public static final class Builder {
    private ContainViewProvider containModule;

    private ComponentProvider appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing type. Since the setters reject null, this
     * only catches a setter that was never called.
     */
    public ContainFragmentListener build() {
      if (containModule == null) {
        throw new IllegalStateException(ContainViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerContainComponent(this);
    }

    public Builder setContainModule(ContainViewProvider containModule) {
      this.containModule = Preconditions.checkNotNull(containModule);
      return this;
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
