/*
 * Builds a TemplatePresenter for each TemplatePreviewActivity it injects. The Builder needs a
 * TemplatePreviewPresenter module and a ComponentProvider. initialize keeps the provider and wraps
 * the module's ProvideImageFactory in DoubleCheck, so the view object is created once and reused
 * by every presenter from this component. Each inject call passes that view to
 * ChartPresenterFactory.create and injects a fresh TemplateInfoModel through injectSignModel. The
 * presenter is then handed to the activity.
 */
package cn.com.elromex.ui.template.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.template.TemplatePreviewActivity;
import cn.com.elromex.ui.template.TemplatePreviewActivityInjector;
import cn.com.elromex.ui.template.model.TemplateInfoModel;
import cn.com.elromex.ui.template.contract.TemplatePreviewContract;
import cn.com.elromex.ui.template.presenter.ProvideImageFactory;
import cn.com.elromex.ui.template.presenter.TemplatePreviewPresenter;
import cn.com.elromex.ui.template.presenter2.ChartPresenterFactory;
import cn.com.elromex.ui.template.presenter2.ChartPresenterInjector;
import cn.com.elromex.ui.template.presenter2.TemplatePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Dagger component that supplies the presenter of {@link TemplatePreviewActivity}. */
public final class TemplatePreviewCallbackImpl implements TemplatePreviewCallback {
  /**
   * Kept so that the model factory can fetch the component again each time a presenter is built.
   */
  private ComponentProvider componentProvider;

  /**
   * The first get runs the module factory; every later get returns that same cached view object.
   */
  private Provider<TemplatePreviewContract.View2> viewProvider;

  private TemplatePreviewCallbackImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Public factory: each call builds a new model from the current component and throws
   * NullPointerException with this message if getComponent returns null.
   */
  public TemplateInfoModel createTemplateInfoModel() {
    return new TemplateInfoModel(
        Preconditions.checkNotNull(
            componentProvider.getComponent(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private TemplatePresenter createTemplatePresenter() {
    // The model is not passed to the factory; injectTemplatePresenter adds it after the presenter
    // exists.
    return injectTemplatePresenter(ChartPresenterFactory.create(viewProvider.get()));
  }

  private void initialize(final Builder builder) {

    this.componentProvider = builder.componentProvider;

    this.viewProvider =
        DoubleCheck.provider(ProvideImageFactory.create(builder.presenterModule));
  }

  @Override
  public void inject(TemplatePreviewActivity activity) {
    injectTemplatePreviewActivity(activity);
  }

  private TemplatePresenter injectTemplatePresenter(TemplatePresenter instance) {
    ChartPresenterInjector.injectSignModel(instance, createTemplateInfoModel());
    return instance;
  }

  private TemplatePreviewActivity injectTemplatePreviewActivity(TemplatePreviewActivity instance) {
    TemplatePreviewActivityInjector.injectPresenter(instance, createTemplatePresenter());
    return instance;
  }

  public static final class Builder {
    private TemplatePreviewPresenter presenterModule;

    private ComponentProvider componentProvider;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing dependency, checking the module before
     * the provider.
     */
    public TemplatePreviewCallback build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            TemplatePreviewPresenter.class.getCanonicalName() + " must be set");
      }
      if (componentProvider == null) {
        throw new IllegalStateException(
            ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new TemplatePreviewCallbackImpl(this);
    }

    public Builder presenterModule(TemplatePreviewPresenter presenterModule) {
      // A null argument throws NullPointerException at once, so build only catches a setter that
      // was skipped.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder componentProvider(ComponentProvider componentProvider) {
      this.componentProvider = Preconditions.checkNotNull(componentProvider);
      return this;
    }
  }
}
