/*
 * Wires a MessageCenterActivity with a MessagePresenter. The presenter's view comes from a
 * supplied view accessor, and its three models each wrap the object returned by the app-level
 * ComponentProvider. A caller goes through Builder, sets both the accessor and the
 * ComponentProvider, calls build, then calls inject with the activity. inject runs injectActivity,
 * which gets a presenter from createPresenter. That presenter is built around the cached view, and
 * injectPresenter gives it its models before the activity receives it.
 */
package cn.com.elromex.ui.my.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.message.MessageCenterActivity;
import cn.com.elromex.ui.message.MessageCenterInjector;
import cn.com.elromex.ui.my.contract.MessageContract;
import cn.com.elromex.ui.my.factory.MessageCenterViewAccessor;
import cn.com.elromex.ui.my.factory.MessageViewFactory;
import cn.com.elromex.ui.my.model.CompactNoticeModel;
import cn.com.elromex.ui.my.model.MessageListModel;
import cn.com.elromex.ui.my.model.MessageModel;
import cn.com.elromex.ui.my.presenter.MessagePresenter;
import cn.com.elromex.ui.my.presenter.PresenterFactory;
import cn.com.elromex.ui.my.presenter.PresenterInjector;

public final class MessageCenterComponent implements MessageCenterActivityInjector {
  private ComponentProvider appComponent;
  
  /**
   * Wrapped in DoubleCheck, so the first get() creates the view and every later get() on this
   * component returns that same object.
   */
  private javax.inject.Provider<MessageContract.MessageView> viewProvider;
  
  private MessageCenterComponent(Builder builder) {
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Each call builds a new model; checkNotNull throws NullPointerException with the given message
   * if getComponent() returns null.
   */
  private CompactNoticeModel getCompactNoticeModel() {
    return new CompactNoticeModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }
  
  private MessageListModel getMessageListModel() {
    return new MessageListModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }
  
  /**
   * Each call makes a new presenter, but the view passed to it is the single one cached by
   * viewProvider.
   */
  private MessagePresenter createPresenter() {
    return injectPresenter(PresenterFactory
        
        .create(this.viewProvider.get()));
  }
  
  /**
   * Runs from the constructor, so appComponent and viewProvider are set before any getter or
   * inject call can read them.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = dagger.internal.DoubleCheck.provider(MessageViewFactory.create(builder.viewAccessor));
  }
  
  public MessageModel getMessageModel() {
    return new MessageModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }
  
  @Override
  public void inject(MessageCenterActivity activity) {
    injectActivity(activity);
  }
  
  /**
   * Sets three models, each newly built on this call, so presenters from separate inject calls
   * never share a model object.
   */
  private MessagePresenter injectPresenter(MessagePresenter instance) {
    PresenterInjector.injectMessageCenterModel(instance, getMessageModel());
    PresenterInjector.injectContractNoticeModel(instance, getCompactNoticeModel());
    PresenterInjector.injectMsgModel(instance, getMessageListModel());
    return instance;
  }
  
  private MessageCenterActivity injectActivity(MessageCenterActivity instance) {
    // The presenter has all three models set before it is handed to the activity.
    MessageCenterInjector.injectPresenter(instance, createPresenter());
    return instance;
  }
  
  public static final class Builder {
    private MessageCenterViewAccessor viewAccessor;
    
    private ComponentProvider appComponent;
    
    private Builder() {}
    
    /**
     * Checks the accessor first, so when neither value was set the exception names the accessor
     * type. Because the setters reject null at once, these checks fail only when a setter was
     * never called.
     */
    public MessageCenterActivityInjector build() {
      if(viewAccessor == null) {
        throw new IllegalStateException(MessageCenterViewAccessor.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new MessageCenterComponent(this);
    }
    
    public Builder viewAccessor(MessageCenterViewAccessor viewAccessor) {
      this.viewAccessor = dagger.internal.Preconditions.checkNotNull(viewAccessor);
      return this;
    }
    
    public Builder appComponent(ComponentProvider appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
