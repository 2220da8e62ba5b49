/*
 * Builds ContractSignPresenter instances and injects them into two activities,
 * ContractSignActivity and ContractMoreActivity. Each inject call creates its own presenter
 * through SignPresenterFactory around the single memoized view from the builder's module. It then
 * sets a new SignModel, CreateModel and TemplateModel on the presenter and stores it in the
 * activity. The two activities therefore get separate presenters and models but share the same
 * view object. The module and appComponent must both be set before build.
 */
package cn.com.elromex.ui.contract.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.contract.ContractMoreActivity;
import cn.com.elromex.ui.contract.ContractMoreActivityInjector;
import cn.com.elromex.ui.contract.ContractSignActivity;
import cn.com.elromex.ui.contract.ContractSignActivityInjector;
import cn.com.elromex.ui.contract.factory.ProvideSignerPresenterFactory;
import cn.com.elromex.ui.contract.factory.SignViewProvider;
import cn.com.elromex.ui.contract.model.SignModel;
import cn.com.elromex.ui.contract.model.TemplateModel;
import cn.com.elromex.ui.contract.presenter.ContractSignPresenter;
import cn.com.elromex.ui.contract.presenter.SignPresenterFactory;
import cn.com.elromex.ui.contract.presenter.SignPresenterInjector;
import cn.com.elromex.ui.contract.view.SignContract;
import cn.com.elromex.ui.signer.signer.model.CreateModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContractSignComponent implements ContractMoreSignListener {
  private ComponentProvider appComponent;

  /**
   * One memoized instance serves both activities' presenters, since both inject paths go through
   * createContractSignPresenter.
   */
  private Provider<SignContract.View2> viewProvider;

  private DaggerContractSignComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private CreateModel createCreateModel() {
    return new CreateModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  private TemplateModel createTemplateModel() {
    return new TemplateModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  private ContractSignPresenter createContractSignPresenter() {
    // Called separately by each inject path, so each activity gets a new presenter.
    return injectPresenter(SignPresenterFactory.newInstance(viewProvider.get()));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = DoubleCheck.provider(ProvideSignerPresenterFactory.create(builder.contractSignModule));
  }

  public SignModel createSignModel() {
    // Public, and each call creates a new SignModel. getComponent must not return null, or
    // checkNotNull throws.
    return new SignModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ContractSignActivity activity) {
    // This overload takes a ContractSignActivity. The ContractMoreActivity overload below follows
    // the same steps with a different injector.
    injectSignActivity(activity);
  }

  @Override
  public void inject(ContractMoreActivity activity) {
    injectMoreActivity(activity);
  }

  private ContractSignPresenter injectPresenter(ContractSignPresenter instance) {
    // Models are assigned in the order sign, create, template, and each is a fresh object.
    SignPresenterInjector.injectSignModel(instance, createSignModel());
    SignPresenterInjector.injectCreateModel(instance, createCreateModel());
    SignPresenterInjector.injectTemplateModel(instance, createTemplateModel());
    return instance;
  }

  private ContractSignActivity injectSignActivity(ContractSignActivity instance) {
    ContractSignActivityInjector.injectPresenter(instance, createContractSignPresenter());
    return instance;
  }

  private ContractMoreActivity injectMoreActivity(ContractMoreActivity instance) {
    // Uses the same presenter type as the sign activity, but a different injector class writes it
    // to the field.
    ContractMoreActivityInjector.injectPresenter(instance, createContractSignPresenter());
    return instance;
  }

  public static final class Builder {
    private SignViewProvider contractSignModule;

    private ComponentProvider appComponent;

    private Builder() {
    }

    /**
     * The return type is ContractMoreSignListener, which declares both inject overloads. The
     * module is checked before appComponent.
     */
    public ContractMoreSignListener build() {
      if (contractSignModule == null) {
        throw new IllegalStateException(SignViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerContractSignComponent(this);
    }

    public Builder setContractSignModule(SignViewProvider contractSignModule) {
      this.contractSignModule = Preconditions.checkNotNull(contractSignModule);
      return this;
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
