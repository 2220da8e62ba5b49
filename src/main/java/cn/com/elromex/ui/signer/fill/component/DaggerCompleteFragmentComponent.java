/*
 * Produces a VerifyAmountPresenter2 for a CompleteFragment and stores it there. The builder needs
 * a module and the app ComponentProvider, and build throws if either was never set. Each inject
 * call constructs a new presenter around the single cached view. It then sets a ReservedModel and
 * a PublicTransferModel2 on it, each newly built from appComponent.getComponent(), and finally
 * assigns the presenter to the fragment.
 */
package cn.com.elromex.ui.signer.fill.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.banking.CompleteFragment;
import cn.com.elromex.ui.banking.CompleteFragmentInjector;
import cn.com.elromex.ui.signer.fill.contract.TransferCheckContract;
import cn.com.elromex.ui.signer.fill.factory.CompleteViewProvider;
import cn.com.elromex.ui.signer.fill.factory.ProvideFillAdapterFactory;
import cn.com.elromex.ui.signer.fill.model.PublicTransferModel2;
import cn.com.elromex.ui.signer.fill.model.ReservedModel;
import cn.com.elromex.ui.signer.fill.presenter.VerifyAmountPresenter2;
import cn.com.elromex.ui.signer.fill.presenter.FillHelperFactory;
import cn.com.elromex.ui.signer.fill.presenter.FillHelperInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCompleteFragmentComponent implements CompleteInjector {
  private ComponentProvider appComponent;

  /**
   * DoubleCheck returns the same view for every get after the first, so repeated injections share
   * it.
   */
  private Provider<TransferCheckContract.TransferCheckView> viewProvider;

  private DaggerCompleteFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Private and reached only through injectPresenter; createAmountModel is the public counterpart
   * for the other model.
   */
  private PublicTransferModel2 createVerifyAmountModel() {
    return new PublicTransferModel2(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  private VerifyAmountPresenter2 providePresenter() {
    // Both models are injected before this returns, so callers receive a presenter with both
    // models set.
    return injectPresenter(FillHelperFactory.newInstanceFromValue(viewProvider.get()));
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;

    this.viewProvider = DoubleCheck.provider(ProvideFillAdapterFactory.create(builder.module));
  }

  public ReservedModel createAmountModel() {
    // getComponent is called again for each model. If it returns null, checkNotNull throws
    // NullPointerException with this text.
    return new ReservedModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(CompleteFragment completeFragment) {
    injectFragment(completeFragment);
  }

  private VerifyAmountPresenter2 injectPresenter(VerifyAmountPresenter2 instance) {
    // amountModel is injected before verifyAmountModel. Both arrive after construction, so
    // neither exists inside the constructor.
    FillHelperInjector.injectAmountModel(instance, createAmountModel());
    FillHelperInjector.injectVerifyAmountModel(instance, createVerifyAmountModel());
    return instance;
  }

  private CompleteFragment injectFragment(CompleteFragment instance) {
    // One presenter is made per inject call, so injecting the same fragment twice replaces its
    // presenter with a new one.
    CompleteFragmentInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private CompleteViewProvider module;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public CompleteInjector build() {
      // Throws IllegalStateException naming the unset type, checking module before appComponent.
      if (module == null) {
        throw new IllegalStateException(CompleteViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerCompleteFragmentComponent(this);
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(CompleteViewProvider module) {
      // Fails fast on null with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
