/*
 * Builds and injects the presenter of ContractNoticeActivity. A Builder collects the view module
 * and the app component, and build checks that both are set. initialize wraps the module's view
 * factory in DoubleCheck, so the view is made once and then reused. inject creates a presenter
 * around that view, gives it a new CompactNoticeModel and CreateModel, each built from
 * appComponent.getComponent(), and stores the presenter in the activity. Each inject call makes a
 * new presenter and new models.
 */
package cn.com.elromex.ui.my.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.message.ContractNoticeActivity;
import cn.com.elromex.ui.my.contract.CompactNoticeContract;
import cn.com.elromex.ui.my.factory.ContractNoticeViewAccessor;
import cn.com.elromex.ui.my.factory.CompactNoticeViewFactory;
import cn.com.elromex.ui.my.model.CompactNoticeModel;
import cn.com.elromex.ui.my.presenter.ContractNoticePresenter;
import cn.com.elromex.ui.my.presenter.ContractNoticePresenterFactory;
import cn.com.elromex.ui.my.presenter.ContractNoticePresenterMembersInjector;
import cn.com.elromex.ui.signer.signer.model.CreateModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContractNoticeComponent implements ContractNoticeInjector {
  /**
   * Source of the shared dependency passed to each model. It is asked again every time a model is
   * created.
   */
  private ComponentProvider appComponent;

  private Provider<CompactNoticeContract.CompactNoticeView> viewProvider;

  private DaggerContractNoticeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private CreateModel getCreateModel() {
    // If getComponent() returns null, checkNotNull throws NullPointerException with this message
    // instead of building a model around null.
    return new CreateModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call creates a new presenter, but every presenter made by this component gets the same
   * view from viewProvider.
   */
  private ContractNoticePresenter providePresenter() {
    return injectPresenter(ContractNoticePresenterFactory.newInstance(viewProvider.get()));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck memoizes the factory, so the module is asked for the view at most once per
    // component, on the first inject.
    this.viewProvider = DoubleCheck.provider(CompactNoticeViewFactory.create(builder.module));
  }

  public CompactNoticeModel getRepository() {
    // This is public, and each call builds a separate model. Two callers never share one.
    return new CompactNoticeModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ContractNoticeActivity contractNoticeActivity) {
    injectActivity(contractNoticeActivity);
  }

  private ContractNoticePresenter injectPresenter(ContractNoticePresenter instance) {
    // The models are set after the constructor has run, so the presenter's constructor sees only
    // the view and must not use them.
    ContractNoticePresenterMembersInjector.injectModel(instance, getRepository());
    ContractNoticePresenterMembersInjector.injectCreateModel(instance, getCreateModel());
    return instance;
  }

  private ContractNoticeActivity injectActivity(ContractNoticeActivity instance) {
    // Fully qualified because the interface this class implements has the same simple name in this
    // package.
    cn.com.elromex.ui.message.ContractNoticeInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private ContractNoticeViewAccessor module;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public ContractNoticeInjector build() {
      // Both inputs are required. A missing one fails here with its class's canonical name, rather
      // than later inside inject.
      if (module == null) {
        throw new IllegalStateException(ContractNoticeViewAccessor.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerContractNoticeComponent(this);
    }

    public Builder setModule(ContractNoticeViewAccessor module) {
      // checkNotNull throws NullPointerException at once for null, so an explicit null never
      // reaches build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
