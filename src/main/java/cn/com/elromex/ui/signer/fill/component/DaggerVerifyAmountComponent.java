/*
 * Wires the amount-verification fragment: inject gives a VerifyAmountFragment a new
 * VerifyAmountPresenter, built from the view that the VerifyAmountViewProvider module supplies. A
 * PublicTransferModel2 is then set into that presenter. The model wraps the object returned by the
 * app-level ComponentProvider. Construction goes through the Builder, whose build demands both the
 * module and the ComponentProvider.
 */
package cn.com.elromex.ui.signer.fill.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.banking.VerifyAmountFragment;
import cn.com.elromex.ui.banking.VerifyAmountFragmentInjector;
import cn.com.elromex.ui.signer.fill.contract.PublicTransferCheckContract;
import cn.com.elromex.ui.signer.fill.factory.ProvideFillStoreFactory;
import cn.com.elromex.ui.signer.fill.factory.VerifyAmountViewProvider;
import cn.com.elromex.ui.signer.fill.model.PublicTransferModel2;
import cn.com.elromex.ui.signer.fill.presenter.VerifyAmountPresenter;
import cn.com.elromex.ui.signer.fill.presenter.VerifyAmountPresenterFactory;
import cn.com.elromex.ui.signer.fill.presenter.VerifyAmountPresenterInjector;

public final class DaggerVerifyAmountComponent implements VerifyAmountInjector {
  private ComponentProvider appComponent;

  /**
   * DoubleCheck memoizes the module's view, so repeated inject calls on one component hand that
   * same view to each new presenter.
   */
  private javax.inject.Provider<PublicTransferCheckContract.PublicTransferCheckView> viewProvider;

  private DaggerVerifyAmountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter is created from the view, then receives its model, so its constructor has only
   * the view available; each call returns a different presenter.
   */
  private VerifyAmountPresenter providePresenter() {
    return injectVerifyAmountView(VerifyAmountPresenterFactory.newInstanceFromValue(viewProvider.get()));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = dagger.internal.DoubleCheck.provider(ProvideFillStoreFactory.create(builder.verifyAmountModule));
  }

  @Override
  public void inject(VerifyAmountFragment verifyAmount) {
    injectFragment(verifyAmount);
  }

  private VerifyAmountPresenter injectVerifyAmountView( VerifyAmountPresenter instance) {
    VerifyAmountPresenterInjector.injectVerifyAmountModel(instance, createVerifyAmountModel());
    return instance;
  }

  private VerifyAmountFragment injectFragment( VerifyAmountFragment instance) {
    VerifyAmountFragmentInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  /**
   * Each call makes a new model; if getComponent() returns null, NullPointerException with this
   * message is thrown while injecting, not while building.
   */
  public PublicTransferModel2 createVerifyAmountModel() {
     return new PublicTransferModel2(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
   }

  public static final class Builder {
    private VerifyAmountViewProvider verifyAmountModule;

    private ComponentProvider appComponent;

    private Builder() {
    }

    /**
     * When both values are missing, the VerifyAmountViewProvider message wins because it is
     * checked first.
     */
    public VerifyAmountInjector build() {
      if (verifyAmountModule == null) {
        throw new IllegalStateException(VerifyAmountViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerifyAmountComponent(this);
    }

    /**
     * Passing null throws NullPointerException immediately, so build's check only catches a setter
     * that was never called.
     */
    public Builder setVerifyAmountModule(VerifyAmountViewProvider verifyAmountModule) {
      this.verifyAmountModule = dagger.internal.Preconditions.checkNotNull(verifyAmountModule);
      return this;
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
