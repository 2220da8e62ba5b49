/*
 * Gives a PackageOrderFragment its PackageOrderPresenter. inject passes the fragment to
 * injectFragment, which gets a presenter from createPresenter. There,
 * PackageOrderPresenterFactory.newInstance builds the presenter around the view cached in
 * viewProvider, and injectPresenter adds a PackageOrderModel. PackageOrderFragmentMembersInjector
 * then stores the finished presenter in the fragment.
 */
package cn.com.elromex.ui.my.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.my.contract.PackageOrderContract;
import cn.com.elromex.ui.my.factory.PackageOrderViewAccessor;
import cn.com.elromex.ui.my.factory.PackageOrderViewFactory;
import cn.com.elromex.ui.my.model.PackageOrderModel;
import cn.com.elromex.ui.my.presenter.PackageOrderPresenter;
import cn.com.elromex.ui.my.presenter.PackageOrderPresenterFactory;
import cn.com.elromex.ui.my.presenter.PackageOrderPresenterMembersInjector;
import cn.com.elromex.ui.order.PackageOrderFragment;
import cn.com.elromex.ui.order.PackageOrderFragmentMembersInjector;

public final class PackageOrderComponent implements PackageOrderFragmentInjector {
  private ComponentProvider appComponent;
  
  /**
   * The first get() builds the view through PackageOrderViewFactory, and the DoubleCheck wrapper
   * returns that same view afterwards.
   */
  private javax.inject.Provider<PackageOrderContract.PackageOrderView> viewProvider;
  
  private PackageOrderComponent(Builder builder) {
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * The presenter is constructed here from the view object itself, and each call yields a new
   * presenter.
   */
  private PackageOrderPresenter createPresenter() {
    return injectPresenter(PackageOrderPresenterFactory
        
        .newInstance(this.viewProvider.get()));
  }
  
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = dagger.internal.DoubleCheck.provider(PackageOrderViewFactory.create(builder.viewAccessor));
  }
  
  /**
   * Public; every call wraps appComponent.getComponent() in a new model, and checkNotNull rejects
   * a null component with NullPointerException.
   */
  public PackageOrderModel getPackageOrderModel() {
    return new PackageOrderModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }
  
  @Override
  public void inject(PackageOrderFragment fragment) {
    injectFragment(fragment);
  }
  
  private PackageOrderPresenter injectPresenter(PackageOrderPresenter instance) {
    PackageOrderPresenterMembersInjector.injectPackageOrderModel(instance, getPackageOrderModel());
    return instance;
  }
  
  private PackageOrderFragment injectFragment(PackageOrderFragment instance) {
    // If createPresenter throws, for example on a null getComponent(), the fragment gets no
    // presenter.
    PackageOrderFragmentMembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }
  
  public static final class Builder {
    private PackageOrderViewAccessor viewAccessor;
    
    private ComponentProvider appComponent;
    
    private Builder() {}
    
    /**
     * Both values are checked here, accessor first. Passing null to a setter already throws
     * NullPointerException, so these checks only catch setters that were skipped.
     */
    public PackageOrderFragmentInjector build() {
      if(viewAccessor == null) {
        throw new IllegalStateException(PackageOrderViewAccessor.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new PackageOrderComponent(this);
    }
    
    public Builder viewAccessor(PackageOrderViewAccessor viewAccessor) {
      this.viewAccessor = dagger.internal.Preconditions.checkNotNull(viewAccessor);
      return this;
    }
    
    public Builder appComponent(ComponentProvider appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
