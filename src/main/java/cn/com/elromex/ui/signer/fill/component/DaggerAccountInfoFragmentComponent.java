/*
 * Builds an AccountInfoPresenter for an AccountInfoFragment and places it in the fragment. The
 * Builder must receive both a module and the app-level ComponentProvider before build, which
 * checks the module first and then the provider. Each inject call creates a new presenter around
 * the cached view and gives it a fresh RegionTransferModel. Only then is it handed to the
 * fragment, so the fragment never holds a presenter without its model.
 */
package cn.com.elromex.ui.signer.fill.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.banking.AccountInfoFragment;
import cn.com.elromex.ui.banking.AccountInfoFragmentInjector;
import cn.com.elromex.ui.signer.fill.contract.PublicTransferContract;
import cn.com.elromex.ui.signer.fill.factory.AccountInfoViewProvider;
import cn.com.elromex.ui.signer.fill.factory.ProvideFillViewFactory;
import cn.com.elromex.ui.signer.fill.model.RegionTransferModel;
import cn.com.elromex.ui.signer.fill.presenter.AccountInfoPresenter;
import cn.com.elromex.ui.signer.fill.presenter.FillViewBinderFactory;
import cn.com.elromex.ui.signer.fill.presenter.FillViewBinderInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAccountInfoFragmentComponent implements AccountInfoInjector {
  private ComponentProvider appComponent;

  /**
   * Wrapped in DoubleCheck, so the first get asks the module-backed factory and every later get on
   * this component returns that same view.
   */
  private Provider<PublicTransferContract.PublicTransferView> viewProvider;

  private DaggerAccountInfoFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Not cached: two inject calls on one component give two presenters, and both share one view.
   */
  private AccountInfoPresenter providePresenter() {
    return injectPresenter(FillViewBinderFactory.newInstanceFromValue(viewProvider.get()));
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;

    this.viewProvider = DoubleCheck.provider(ProvideFillViewFactory.create(builder.module));
  }

  public RegionTransferModel createAccountInfoModel() {
    // Every call builds a new model from appComponent.getComponent(). If that call returns null,
    // this throws NullPointerException with this message.
    return new RegionTransferModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(AccountInfoFragment accountInfoFragment) {
    injectFragment(accountInfoFragment);
  }

  private AccountInfoPresenter injectPresenter(AccountInfoPresenter instance) {
    FillViewBinderInjector.injectAccountInfoModel(instance, createAccountInfoModel());
    return instance;
  }

  private AccountInfoFragment injectFragment(AccountInfoFragment instance) {
    AccountInfoFragmentInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private AccountInfoViewProvider module;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public AccountInfoInjector build() {
      // A setter that was never called shows up here as an IllegalStateException naming the
      // missing type.
      if (module == null) {
        throw new IllegalStateException(AccountInfoViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountInfoFragmentComponent(this);
    }

    public Builder setModule(AccountInfoViewProvider module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
