/*
 * Supplies a UKApplyFragment with a UkeyOrderPresenter. inject leads to injectFragment, which
 * calls providePresenter. There, UkeyOrderPresenterFactory.newInstance wraps the view cached in
 * viewProvider, and injectPresenter sets an ApplyOrderModel and a PaymentStateModel on it.
 * UKApplyFragmentMembersInjector then receives the finished presenter. The component is created
 * only by Builder.build, which requires both the UKApplyViewAccessor and the ComponentProvider.
 */
package cn.com.elromex.ui.my.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.my.contract.UkeyOrderContract;
import cn.com.elromex.ui.my.factory.UkeyOrderViewFactory;
import cn.com.elromex.ui.my.factory.UKApplyViewAccessor;
import cn.com.elromex.ui.my.model.ApplyOrderModel;
import cn.com.elromex.ui.my.presenter.UkeyOrderPresenter;
import cn.com.elromex.ui.my.presenter.UkeyOrderPresenterFactory;
import cn.com.elromex.ui.my.presenter.UkeyOrderPresenterMembersInjector;
import cn.com.elromex.ui.order.UKApplyFragment;
import cn.com.elromex.ui.order.UKApplyFragmentMembersInjector;
import cn.com.elromex.ui.signer.fill.model.PaymentStateModel;

public final class UKApplyComponent implements UKApplyFragmentInjector {
  private ComponentProvider appComponent;
  
  /**
   * Wrapped by DoubleCheck in initialize, so the view is created on first use and reused for later
   * presenters from this component.
   */
  private javax.inject.Provider<UkeyOrderContract.UkeyOrderView> viewProvider;
  
  private UKApplyComponent(Builder builder) {
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Private, unlike getApplyOrderModel, and likewise makes a new model on each call; a null
   * getComponent() result throws NullPointerException.
   */
  private PaymentStateModel getPaymentStateModel() {
    return new PaymentStateModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }
  
  /**
   * Runs once per inject call and returns a new presenter each time, built around the view already
   * cached in viewProvider.
   */
  private UkeyOrderPresenter providePresenter() {
    return injectPresenter(UkeyOrderPresenterFactory
        
        .newInstance(this.viewProvider.get()));
  }
  
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = dagger.internal.DoubleCheck.provider(UkeyOrderViewFactory.create(builder.viewAccessor));
  }
  
  public ApplyOrderModel getApplyOrderModel() {
    return new ApplyOrderModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }
  
  @Override
  public void inject(UKApplyFragment fragment) {
    injectFragment(fragment);
  }
  
  /**
   * injectModel receives the ApplyOrderModel and injectUkOrderStateModel receives the
   * PaymentStateModel. Both are new objects that wrap the same getComponent() result.
   */
  private UkeyOrderPresenter injectPresenter(UkeyOrderPresenter instance) {
    // If getComponent() returns null, this line throws first, so neither model is set and the
    // fragment never receives the presenter.
    UkeyOrderPresenterMembersInjector.injectModel(instance, getApplyOrderModel());
    UkeyOrderPresenterMembersInjector.injectUkOrderStateModel(instance, getPaymentStateModel());
    return instance;
  }
  
  private UKApplyFragment injectFragment(UKApplyFragment instance) {
    UKApplyFragmentMembersInjector.injectPresenter(instance, providePresenter());
    return instance;
  }
  
  public static final class Builder {
    private UKApplyViewAccessor viewAccessor;
    
    private ComponentProvider appComponent;
    
    private Builder() {}
    
    /**
     * Checks the accessor before the ComponentProvider. The setters reject null directly, so
     * reaching either throw means that setter was never called.
     */
    public UKApplyFragmentInjector build() {
      if(viewAccessor == null) {
        throw new IllegalStateException(UKApplyViewAccessor.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new UKApplyComponent(this);
    }
    
    public Builder viewAccessor(UKApplyViewAccessor viewAccessor) {
      this.viewAccessor = dagger.internal.Preconditions.checkNotNull(viewAccessor);
      return this;
    }
    
    public Builder appComponent(ComponentProvider appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
