/*
 * Supplies a MessageDetailActivity with a MessageDetailPresenter. Builder collects a
 * MsgDetailViewAccessor and a ComponentProvider, and build returns the component once both are
 * present. On inject, ThirdPresenterFactory makes the presenter around the view held in
 * viewProvider. The presenter is then given one MessageDetailModel and stored in the activity
 * through MessageDetailInjector.
 */
package cn.com.elromex.ui.my.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.message.MessageDetailActivity;
import cn.com.elromex.ui.message.MessageDetailInjector;
import cn.com.elromex.ui.my.contract.MessageDetailContract;
import cn.com.elromex.ui.my.factory.MsgDetailViewAccessor;
import cn.com.elromex.ui.my.factory.MessageDetailViewFactory;
import cn.com.elromex.ui.my.model.MessageDetailModel;
import cn.com.elromex.ui.my.presenter.MessageDetailPresenter;
import cn.com.elromex.ui.my.presenter.ThirdPresenterFactory;
import cn.com.elromex.ui.my.presenter.ThirdPresenterInjector;

public final class MessageDetailComponent implements MessageDetailActivityInjector {
  private ComponentProvider appComponent;
  
  /**
   * DoubleCheck caches the first view it produces, so repeated inject calls on one component reuse
   * a single view while each gets its own presenter.
   */
  private javax.inject.Provider<MessageDetailContract.MessageDetailView> viewProvider;
  
  private MessageDetailComponent(Builder builder) {
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * viewProvider.get() is the first use of the provider, so the view is created lazily on the
   * first inject, not when build runs.
   */
  private MessageDetailPresenter createPresenter() {
    return injectPresenter(ThirdPresenterFactory
        
        .create(this.viewProvider.get()));
  }
  
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = dagger.internal.DoubleCheck.provider(MessageDetailViewFactory.create(builder.viewAccessor));
  }
  
  /**
   * Public, and returns a new model on each call; a null from appComponent.getComponent() makes
   * checkNotNull throw NullPointerException.
   */
  public MessageDetailModel getMessageDetailModel() {
    return new MessageDetailModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }
  
  @Override
  public void inject(MessageDetailActivity activity) {
    injectActivity(activity);
  }
  
  private MessageDetailPresenter injectPresenter(MessageDetailPresenter instance) {
    ThirdPresenterInjector.injectMsgModel(instance, getMessageDetailModel());
    return instance;
  }
  
  private MessageDetailActivity injectActivity(MessageDetailActivity instance) {
    MessageDetailInjector.injectPresenter(instance, createPresenter());
    return instance;
  }
  
  public static final class Builder {
    private MsgDetailViewAccessor viewAccessor;
    
    private ComponentProvider appComponent;
    
    private Builder() {}
    
    /**
     * Either missing value fails here with IllegalStateException naming its type; a null passed to
     * a setter would already have failed with NullPointerException.
     */
    public MessageDetailActivityInjector build() {
      if(viewAccessor == null) {
        throw new IllegalStateException(MsgDetailViewAccessor.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new MessageDetailComponent(this);
    }
    
    public Builder viewAccessor(MsgDetailViewAccessor viewAccessor) {
      this.viewAccessor = dagger.internal.Preconditions.checkNotNull(viewAccessor);
      return this;
    }
    
    public Builder appComponent(ComponentProvider appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
