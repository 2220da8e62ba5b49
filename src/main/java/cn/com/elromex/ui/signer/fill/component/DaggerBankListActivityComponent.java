/*
 * Creates a BankListPresenter for a BankListActivity and sets it on the activity. The builder must
 * be given a module and the app ComponentProvider, and build refuses to proceed without either. On
 * each inject call, the presenter is constructed around the view from a DoubleCheck provider,
 * receives a newly made BankModel, and is then handed to the activity.
 */
package cn.com.elromex.ui.signer.fill.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.banking.BankListActivity;
import cn.com.elromex.ui.banking.BankListActivityInjector;
import cn.com.elromex.ui.signer.fill.contract.BankContract;
import cn.com.elromex.ui.signer.fill.factory.BankListViewProvider;
import cn.com.elromex.ui.signer.fill.factory.ProvideFillModelFactory;
import cn.com.elromex.ui.signer.fill.model.BankModel;
import cn.com.elromex.ui.signer.fill.presenter.BankListPresenter;
import cn.com.elromex.ui.signer.fill.presenter.FillHolderFactory;
import cn.com.elromex.ui.signer.fill.presenter.FillHolderInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerBankListActivityComponent implements BankListInjector {
  private ComponentProvider appComponent;

  /**
   * Memoized by DoubleCheck: the factory made from the module runs at most once per component, and
   * its view is reused.
   */
  private Provider<BankContract.BankView> viewProvider;

  private DaggerBankListActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private BankListPresenter providePresenter() {
    // Every call yields a new presenter, so calling inject twice on one component builds two
    // presenters over the same view.
    return injectPresenter(FillHolderFactory.newInstanceFromValue(viewProvider.get()));
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;

    this.viewProvider = DoubleCheck.provider(ProvideFillModelFactory.create(builder.module));
  }

  public BankModel createBankListModel() {
    // Throws NullPointerException with this message if appComponent.getComponent() returns null.
    return new BankModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(BankListActivity bankListActivity) {
    injectActivity(bankListActivity);
  }

  private BankListPresenter injectPresenter(BankListPresenter instance) {
    FillHolderInjector.injectBankListModel(instance, createBankListModel());
    return instance;
  }

  private BankListActivity injectActivity(BankListActivity instance) {
    // The presenter already has its model here, because injectPresenter runs inside
    // providePresenter.
    BankListActivityInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private BankListViewProvider module;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public BankListInjector build() {
      // The module is checked before appComponent, so if both are unset the message names the
      // module type.
      if (module == null) {
        throw new IllegalStateException(BankListViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerBankListActivityComponent(this);
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(BankListViewProvider module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
