/*
 * Gives a UKRenewalFragment its RenewOrderPresenter. inject calls injectFragment, which asks
 * createPresenter for a presenter that RenewOrderPresenterFactory.newInstance builds around the
 * RenewOrderView cached in viewProvider. injectPresenter then adds a RenewOrderModel, and
 * UKRenewalFragmentMembersInjector stores the result in the fragment. appComponent and
 * viewProvider are set once in initialize and not reassigned afterwards.
 */
package cn.com.elromex.ui.my.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.my.contract.RenewOrderContract;
import cn.com.elromex.ui.my.factory.RenewOrderViewFactory;
import cn.com.elromex.ui.my.factory.UKRenewalViewAccessor;
import cn.com.elromex.ui.my.model.RenewOrderModel;
import cn.com.elromex.ui.my.presenter.RenewOrderPresenter;
import cn.com.elromex.ui.my.presenter.RenewOrderPresenterFactory;
import cn.com.elromex.ui.my.presenter.RenewOrderPresenterMembersInjector;
import cn.com.elromex.ui.order.UKRenewalFragment;
import cn.com.elromex.ui.order.UKRenewalFragmentMembersInjector;

public final class UKRenewalComponent implements UKRenewalFragmentInjector {
  private ComponentProvider appComponent;
  
  /**
   * The DoubleCheck wrapper makes the RenewOrderView a single instance per component.
   */
  private javax.inject.Provider<RenewOrderContract.RenewOrderView> viewProvider;
  
  private UKRenewalComponent(Builder builder) {
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Builds and fills a new presenter on each call; the view is the one cached in
   * viewProvider.
   */
  private RenewOrderPresenter createPresenter() {
    return injectPresenter(RenewOrderPresenterFactory
        
        .newInstance(this.viewProvider.get()));
  }
  
  /**
   * Copies appComponent from the builder and wraps the factory built from the accessor; the
   * constructor calls this before build returns the component.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = dagger.internal.DoubleCheck.provider(RenewOrderViewFactory.create(builder.viewAccessor));
  }
  
  /**
   * Public; a new RenewOrderModel wraps appComponent.getComponent() on every call, and a null
   * there raises NullPointerException.
   */
  public RenewOrderModel getRenewOrderModel() {
    return new RenewOrderModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }
  
  @Override
  public void inject(UKRenewalFragment fragment) {
    injectFragment(fragment);
  }
  
  private RenewOrderPresenter injectPresenter(RenewOrderPresenter instance) {
    // The model passed to injectModel is set after construction, so it is not available inside the
    // presenter's constructor.
    RenewOrderPresenterMembersInjector.injectModel(instance, getRenewOrderModel());
    return instance;
  }
  
  private UKRenewalFragment injectFragment(UKRenewalFragment instance) {
    UKRenewalFragmentMembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }
  
  public static final class Builder {
    private UKRenewalViewAccessor viewAccessor;
    
    private ComponentProvider appComponent;
    
    private Builder() {}
    
    /**
     * The two checks mean that with a missing value no component is created. The setters already
     * refuse null with NullPointerException.
     */
    public UKRenewalFragmentInjector build() {
      if(viewAccessor == null) {
        throw new IllegalStateException(UKRenewalViewAccessor.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new UKRenewalComponent(this);
    }
    
    public Builder viewAccessor(UKRenewalViewAccessor viewAccessor) {
      this.viewAccessor = dagger.internal.Preconditions.checkNotNull(viewAccessor);
      return this;
    }
    
    public Builder appComponent(ComponentProvider appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
