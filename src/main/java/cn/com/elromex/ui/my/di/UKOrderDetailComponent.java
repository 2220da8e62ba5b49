/*
 * Injects a UKOrderDetailActivity with a UkeyPayPresenter. UkeyPayPresenterFactory.newInstance
 * builds the presenter around a PayView that viewProvider caches. The presenter then receives an
 * ApplyOrderModel and a PaymentStateModel, each a fresh object built from
 * appComponent.getComponent(), and UKOrderDetailActivityInjector hands it to the activity. Both
 * model getters are private here, so the only public methods are builder and inject.
 */
package cn.com.elromex.ui.my.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.my.contract.PayContract;
import cn.com.elromex.ui.my.factory.PayViewFactory;
import cn.com.elromex.ui.my.factory.UKOrderDetailViewAccessor;
import cn.com.elromex.ui.my.model.ApplyOrderModel;
import cn.com.elromex.ui.my.presenter.UkeyPayPresenter;
import cn.com.elromex.ui.my.presenter.UkeyPayPresenterFactory;
import cn.com.elromex.ui.my.presenter.UkeyPayPresenterMembersInjector;
import cn.com.elromex.ui.order.UKOrderDetailActivity;
import cn.com.elromex.ui.order.UKOrderDetailActivityInjector;
import cn.com.elromex.ui.signer.fill.model.PaymentStateModel;

public final class UKOrderDetailComponent implements UKOrderDetailInjector {
  private ComponentProvider appComponent;
  
  /**
   * DoubleCheck makes the PayView a single instance per component, created lazily on the first
   * presenter request.
   */
  private javax.inject.Provider<PayContract.PayView> viewProvider;
  
  private UKOrderDetailComponent(Builder builder) {
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * A new ApplyOrderModel per call; checkNotNull turns a null getComponent() into
   * NullPointerException with the fixed message.
   */
  private ApplyOrderModel getApplyOrderModel() {
    return new ApplyOrderModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }
  
  private PaymentStateModel getPaymentStateModel() {
    return new PaymentStateModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }
  
  /**
   * viewProvider.get() runs before newInstance, so an exception from the view factory stops the
   * presenter from being built at all.
   */
  private UkeyPayPresenter providePresenter() {
    return injectPresenter(UkeyPayPresenterFactory
        
        .newInstance(this.viewProvider.get()));
  }
  
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = dagger.internal.DoubleCheck.provider(PayViewFactory.create(builder.viewAccessor));
  }
  
  @Override
  public void inject(UKOrderDetailActivity activity) {
    injectActivity(activity);
  }
  
  private UkeyPayPresenter injectPresenter(UkeyPayPresenter instance) {
    // injectModel receives the ApplyOrderModel and injectUkOrderStateModel receives the
    // PaymentStateModel. Both are set after the presenter is constructed.
    UkeyPayPresenterMembersInjector.injectModel(instance, getApplyOrderModel());
    UkeyPayPresenterMembersInjector.injectUkOrderStateModel(instance, getPaymentStateModel());
    return instance;
  }
  
  private UKOrderDetailActivity injectActivity(UKOrderDetailActivity instance) {
    // The class used here is in cn.com.elromex.ui.order and is a different type from the
    // UKOrderDetailInjector interface this component implements.
    UKOrderDetailActivityInjector.injectPresenter(instance, providePresenter());
    return instance;
  }
  
  public static final class Builder {
    private UKOrderDetailViewAccessor viewAccessor;
    
    private ComponentProvider appComponent;
    
    private Builder() {}
    
    /**
     * Fails with IllegalStateException if either the accessor or the ComponentProvider was never
     * set, naming the accessor first when both are absent.
     */
    public UKOrderDetailInjector build() {
      if(viewAccessor == null) {
        throw new IllegalStateException(UKOrderDetailViewAccessor.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new UKOrderDetailComponent(this);
    }
    
    public Builder viewAccessor(UKOrderDetailViewAccessor viewAccessor) {
      this.viewAccessor = dagger.internal.Preconditions.checkNotNull(viewAccessor);
      return this;
    }
    
    public Builder appComponent(ComponentProvider appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
