/*
 * Builds a SealManagePresenter for a SealManageActivity. SealManagePresenterFactory.newInstance
 * makes the presenter around an EnterpriseUkeyView held in viewProvider. The presenter receives an
 * EnterpriseUkeyModel through injectSealManageModel and is then passed, with the activity, to
 * SealManageActivityMembersInjector. Builder must be given a SealManageViewAccessor and a
 * ComponentProvider before build.
 */
package cn.com.elromex.ui.my.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.my.contract.EnterpriseUkeyContract;
import cn.com.elromex.ui.my.factory.EnterpriseUkeyViewFactory;
import cn.com.elromex.ui.my.factory.SealManageViewAccessor;
import cn.com.elromex.ui.my.model.EnterpriseUkeyModel;
import cn.com.elromex.ui.my.presenter.SealManagePresenter;
import cn.com.elromex.ui.my.presenter.SealManagePresenterFactory;
import cn.com.elromex.ui.my.presenter.SealManagePresenterMembersInjector;
import cn.com.elromex.ui.newsign.SealManageActivity;
import cn.com.elromex.ui.newsign.SealManageActivityMembersInjector;

public final class SealManageComponent implements SealManageActivityInjector {
  private ComponentProvider appComponent;
  
  /**
   * Holds the view wrapped in DoubleCheck, so one component produces one view however many inject
   * calls it serves.
   */
  private javax.inject.Provider<EnterpriseUkeyContract.EnterpriseUkeyView> viewProvider;
  
  private SealManageComponent(Builder builder) {
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * New model per call, wrapping whatever appComponent.getComponent() returns; a null there throws
   * NullPointerException.
   */
  private EnterpriseUkeyModel getEnterpriseUkeyModel() {
    return new EnterpriseUkeyModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }
  
  private SealManagePresenter createPresenter() {
    return injectPresenter(SealManagePresenterFactory
        
        .newInstance(this.viewProvider.get()));
  }
  
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // The view type comes from EnterpriseUkeyContract while the accessor is a
    // SealManageViewAccessor; this line joins the two.
    this.viewProvider = dagger.internal.DoubleCheck.provider(EnterpriseUkeyViewFactory.create(builder.viewAccessor));
  }
  
  @Override
  public void inject(SealManageActivity activity) {
    injectActivity(activity);
  }
  
  private SealManagePresenter injectPresenter(SealManagePresenter instance) {
    // The EnterpriseUkeyModel is what injectSealManageModel receives, freshly built for this
    // presenter.
    SealManagePresenterMembersInjector.injectSealManageModel(instance, getEnterpriseUkeyModel());
    return instance;
  }
  
  private SealManageActivity injectActivity(SealManageActivity instance) {
    SealManageActivityMembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }
  
  public static final class Builder {
    private SealManageViewAccessor viewAccessor;
    
    private ComponentProvider appComponent;
    
    private Builder() {}
    
    /**
     * Throws IllegalStateException when a value was never set; the message is the missing type's
     * canonical name followed by " must be set".
     */
    public SealManageActivityInjector build() {
      if(viewAccessor == null) {
        throw new IllegalStateException(SealManageViewAccessor.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new SealManageComponent(this);
    }
    
    public Builder viewAccessor(SealManageViewAccessor viewAccessor) {
      this.viewAccessor = dagger.internal.Preconditions.checkNotNull(viewAccessor);
      return this;
    }
    
    public Builder appComponent(ComponentProvider appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
