/*
 * Injects a MyFragment with a UserCenterPresenter. FourthPresenterFactory builds the presenter
 * from the view in viewProvider, and it is then given a UserInfoModel that wraps
 * appComponent.getComponent(). The component is created only through Builder, which requires a
 * MyViewAccessor and a ComponentProvider.
 */
package cn.com.elromex.ui.my.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.my.MyFragment;
import cn.com.elromex.ui.my.contract.UserInfoContract;
import cn.com.elromex.ui.my.factory.MyViewAccessor;
import cn.com.elromex.ui.my.factory.UserInfoViewFactory;
import cn.com.elromex.ui.my.model.UserInfoModel;
import cn.com.elromex.ui.my.presenter.FourthPresenterFactory;
import cn.com.elromex.ui.my.presenter.UserCenterPresenter;
import cn.com.elromex.ui.my.presenter.UserCenterPresenterMembersInjector;

public final class MyFragmentComponent implements MyFragmentInjector {
  private ComponentProvider appComponent;
  
  /**
   * DoubleCheck keeps the first UserInfoView it yields for the life of this component.
   */
  private javax.inject.Provider<UserInfoContract.UserInfoView> viewProvider;
  
  private MyFragmentComponent(Builder builder) {
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  private UserCenterPresenter createPresenter() {
    return injectPresenter(FourthPresenterFactory
        
        .create(this.viewProvider.get()));
  }
  
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = dagger.internal.DoubleCheck.provider(UserInfoViewFactory.create(builder.viewAccessor));
  }
  
  /**
   * Public getter; returns a new model per call, and throws NullPointerException through
   * checkNotNull if getComponent() yields null.
   */
  public UserInfoModel getUserInfoModel() {
    return new UserInfoModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }
  
  @Override
  public void inject(MyFragment fragment) {
    injectFragment(fragment);
  }
  
  private UserCenterPresenter injectPresenter(UserCenterPresenter instance) {
    UserCenterPresenterMembersInjector.injectMyModel(instance, getUserInfoModel());
    return instance;
  }
  
  private MyFragment injectFragment(MyFragment instance) {
    // Written with its full name because the unqualified MyFragmentInjector in this class means
    // the interface from this package that the component implements.
    cn.com.elromex.ui.my.MyFragmentInjector.injectPresenter(instance, createPresenter());
    return instance;
  }
  
  public static final class Builder {
    private MyViewAccessor viewAccessor;
    
    private ComponentProvider appComponent;
    
    private Builder() {}
    
    /**
     * Requires both values. A setter given null throws NullPointerException at once, while a
     * setter never called leads to IllegalStateException here.
     */
    public MyFragmentInjector build() {
      if(viewAccessor == null) {
        throw new IllegalStateException(MyViewAccessor.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new MyFragmentComponent(this);
    }
    
    public Builder viewAccessor(MyViewAccessor viewAccessor) {
      this.viewAccessor = dagger.internal.Preconditions.checkNotNull(viewAccessor);
      return this;
    }
    
    public Builder appComponent(ComponentProvider appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
