/*
 * Prepares a MessageListActivity by building a MessagePresenter2 and passing it to
 * MessageListInjector. SecondPresenterFactory creates the presenter from the view that
 * viewProvider caches. The presenter then receives a MessageListModel and a HomeModel, both built
 * from appComponent.getComponent(). The only state kept between calls is appComponent and the
 * cached view, both fixed by initialize when build creates the component.
 */
package cn.com.elromex.ui.my.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.home.model.HomeModel;
import cn.com.elromex.ui.message.MessageListActivity;
import cn.com.elromex.ui.message.MessageListInjector;
import cn.com.elromex.ui.my.contract.MessageListContract;
import cn.com.elromex.ui.my.factory.MessageViewAccessor;
import cn.com.elromex.ui.my.factory.MessageListViewFactory;
import cn.com.elromex.ui.my.model.MessageListModel;
import cn.com.elromex.ui.my.presenter.MessagePresenter2;
import cn.com.elromex.ui.my.presenter.SecondPresenterFactory;
import cn.com.elromex.ui.my.presenter.SecondPresenterInjector;

public final class MessageListComponent implements MessageListActivityInjector {
  private ComponentProvider appComponent;
  
  private javax.inject.Provider<MessageListContract.MessageListView> viewProvider;
  
  private MessageListComponent(Builder builder) {
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Builds a HomeModel from the same getComponent() result the message list model uses; a new one
   * is made for each presenter.
   */
  private HomeModel getHomeModel() {
    return new HomeModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }
  
  private MessagePresenter2 createPresenter() {
    return injectPresenter(SecondPresenterFactory
        
        .create(this.viewProvider.get()));
  }
  
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = dagger.internal.DoubleCheck.provider(MessageListViewFactory.create(builder.viewAccessor));
  }
  
  public MessageListModel getMessageListModel() {
    return new MessageListModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }
  
  @Override
  public void inject(MessageListActivity activity) {
    injectActivity(activity);
  }
  
  /**
   * A null from getComponent() makes the first call here throw, before the presenter gets either
   * model and before the activity is touched.
   */
  private MessagePresenter2 injectPresenter(MessagePresenter2 instance) {
    SecondPresenterInjector.injectMsgModel(instance, getMessageListModel());
    SecondPresenterInjector.injectHomeModel(instance, getHomeModel());
    return instance;
  }
  
  private MessageListActivity injectActivity(MessageListActivity instance) {
    MessageListInjector.injectPresenter(instance, createPresenter());
    return instance;
  }
  
  public static final class Builder {
    private MessageViewAccessor viewAccessor;
    
    private ComponentProvider appComponent;
    
    private Builder() {}
    
    /**
     * Returns the component typed as MessageListActivityInjector. An unset accessor or
     * ComponentProvider causes an IllegalStateException whose message is that type's canonical
     * name plus " must be set".
     */
    public MessageListActivityInjector build() {
      if(viewAccessor == null) {
        throw new IllegalStateException(MessageViewAccessor.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new MessageListComponent(this);
    }
    
    public Builder viewAccessor(MessageViewAccessor viewAccessor) {
      this.viewAccessor = dagger.internal.Preconditions.checkNotNull(viewAccessor);
      return this;
    }
    
    public Builder appComponent(ComponentProvider appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
