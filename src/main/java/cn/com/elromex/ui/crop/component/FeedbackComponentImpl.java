/*
 * Assembles the feedback screen's objects. The builder collects a FeedbackViewCaster and a
 * ComponentProvider, and initialize turns the caster into a memoized view provider. inject then
 * builds a presenter from that view, gives it a fresh FeedbackModel made from the app component,
 * and sets the presenter on FeedbackActivity. Each inject call creates a new presenter and a new
 * model, but every call on one component gets the same view.
 */
package cn.com.elromex.ui.crop.component;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.crop.contract.FeedbackContract;
import cn.com.elromex.ui.crop.model.FeedbackModel;
import cn.com.elromex.ui.crop.module.FeedbackViewCaster;
import cn.com.elromex.ui.crop.module.ProvidesCropViewFactory;
import cn.com.elromex.ui.crop.presenter.FeedbackPresenter;
import cn.com.elromex.ui.crop.presenter.FeedbackPresenterFactory;
import cn.com.elromex.ui.crop.presenter.FeedbackPresenterInjector;
import cn.com.elromex.ui.feedback.FeedbackActivity;
import cn.com.elromex.ui.feedback.FeedbackActivityInjector;

public final class FeedbackComponentImpl implements FeedbackComponent {
  private ComponentProvider appComponent;

  private Provider<FeedbackContract.View> proxyProvideCropViewProvider;

  private FeedbackComponentImpl(FeedbackComponentBuilder builder) {

    initialize(builder);
  }

  public static FeedbackComponentBuilder builder() {
    return new FeedbackComponentBuilder();
  }

  private FeedbackPresenter getFeedbackPresenter() {
    return injectFeedbackPresenter(
        FeedbackPresenterFactory.createPresenter(
            proxyProvideCropViewProvider.get()));
  }

  private void initialize(final FeedbackComponentBuilder builder) {
    this.appComponent = builder.appComponent;
  
    // Wrapping in DoubleCheck makes asView() run only on the first get. Later gets return that
    // same view, even across threads.
    this.proxyProvideCropViewProvider = DoubleCheck.provider(ProvidesCropViewFactory
        .create(builder.feedbackModule));
  }

  /**
   * Not cached: each call builds a new FeedbackModel. A null from appComponent.getComponent()
   * throws NullPointerException with this message.
   */
  public FeedbackModel getFeedbackModel() {
    return new FeedbackModel(Preconditions.checkNotNull(appComponent.getComponent(),
        "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(FeedbackActivity instance) {
    injectFeedbackActivity(instance);
  }

  /**
   * The model is set after construction, so the presenter's constructor sees feedbackModel still
   * unset.
   */
  private FeedbackPresenter injectFeedbackPresenter(FeedbackPresenter instance) {
    FeedbackPresenterInjector.injectModel(instance, getFeedbackModel());
    return instance;
  }

  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    FeedbackActivityInjector.injectPresenter(instance, getFeedbackPresenter());
    return instance;
  }
  public static final class FeedbackComponentBuilder {
    private FeedbackViewCaster feedbackModule;

    private ComponentProvider appComponent;

    private FeedbackComponentBuilder() {
    }

    public FeedbackComponent build() {
      // Both checks run at build time, so a missing setter call fails here with an
      // IllegalStateException naming the type, not later during inject.
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackViewCaster.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new FeedbackComponentImpl(this);
    }

    /**
     * A null argument is rejected here at once with NullPointerException.
     */
    public FeedbackComponentBuilder setFeedbackModule(FeedbackViewCaster feedbackModule) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public FeedbackComponentBuilder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
