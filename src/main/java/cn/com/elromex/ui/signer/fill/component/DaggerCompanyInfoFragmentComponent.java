/*
 * Supplies a CompanyTransferPresenter to a CompanyInfoFragment. build requires that both the
 * module and the ComponentProvider were set. On inject, the presenter is constructed from the view
 * held by a caching provider. A new PublicTransferModel, made from appComponent.getComponent(), is
 * then set on it, and the finished presenter is written into the fragment.
 */
package cn.com.elromex.ui.signer.fill.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.banking.CompanyInfoFragment;
import cn.com.elromex.ui.banking.CompanyInfoFragmentInjector;
import cn.com.elromex.ui.signer.fill.contract.TransferContract;
import cn.com.elromex.ui.signer.fill.factory.CompanyInfoViewProvider;
import cn.com.elromex.ui.signer.fill.factory.ProvideFillHolderFactory;
import cn.com.elromex.ui.signer.fill.model.PublicTransferModel;
import cn.com.elromex.ui.signer.fill.presenter.CompanyTransferPresenter;
import cn.com.elromex.ui.signer.fill.presenter.FillTaskFactory;
import cn.com.elromex.ui.signer.fill.presenter.FillTaskInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCompanyInfoFragmentComponent implements CompanyInfoInjector {
  private ComponentProvider appComponent;

  /**
   * The DoubleCheck wrapper keeps the first view the module-based factory returns, and every
   * presenter from this component shares it.
   */
  private Provider<TransferContract.TransferView> viewProvider;

  private DaggerCompanyInfoFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private CompanyTransferPresenter providePresenter() {
    // The model is set after construction, so the presenter's constructor runs without it.
    return injectPresenter(FillTaskFactory.newInstanceFromValue(viewProvider.get()));
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;

    this.viewProvider = DoubleCheck.provider(ProvideFillHolderFactory.create(builder.module));
  }

  public PublicTransferModel createCompanyModel() {
    // Public and not cached: each call, including the one made per inject, builds a separate
    // model. A null component makes this throw NullPointerException.
    return new PublicTransferModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(CompanyInfoFragment companyInfoFragment) {
    injectFragment(companyInfoFragment);
  }

  private CompanyTransferPresenter injectPresenter(CompanyTransferPresenter instance) {
    FillTaskInjector.injectCompanyModel(instance, createCompanyModel());
    return instance;
  }

  private CompanyInfoFragment injectFragment(CompanyInfoFragment instance) {
    // The presenter is built first and assigned afterwards, so the fragment's field stays
    // untouched if model creation throws.
    CompanyInfoFragmentInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private CompanyInfoViewProvider module;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public CompanyInfoInjector build() {
      // Either missing dependency throws IllegalStateException, and the module is checked first.
      if (module == null) {
        throw new IllegalStateException(CompanyInfoViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerCompanyInfoFragmentComponent(this);
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(CompanyInfoViewProvider module) {
      // Null is rejected at once with NullPointerException rather than waiting for build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
