/*
 * Builds a CompactPresenter for each TempBaseFillActivity it injects. The Builder needs a
 * TempBaseFillPresenter module and a ComponentProvider. initialize keeps the provider and wraps
 * the module's ProvideSignerFactory in DoubleCheck, so all presenters built here share one view
 * object. On each inject call, the view from viewProvider goes to ViewPresenterFactory.create. Two
 * fresh models, a CompactInfoModel and a TemplateInfoModel, are then injected into the presenter
 * before the activity receives it.
 */
package cn.com.elromex.ui.template.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.template.TempBaseFillActivity;
import cn.com.elromex.ui.template.TempBaseFillActivityInjector;
import cn.com.elromex.ui.template.model.CompactInfoModel;
import cn.com.elromex.ui.template.model.TemplateInfoModel;
import cn.com.elromex.ui.template.contract.TempBaseFillContract;
import cn.com.elromex.ui.template.presenter.ProvideSignerFactory;
import cn.com.elromex.ui.template.presenter.TempBaseFillPresenter;
import cn.com.elromex.ui.template.presenter2.CompactPresenter;
import cn.com.elromex.ui.template.presenter2.ViewPresenterFactory;
import cn.com.elromex.ui.template.presenter2.ViewPresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Dagger component that supplies the presenter of {@link TempBaseFillActivity}. */
public final class TempBaseFillCallbackImpl implements TempBaseFillCallback {
  private ComponentProvider componentProvider;

  /**
   * Memoized: only the first get calls the module factory, and each later get returns that same
   * object.
   */
  private Provider<TempBaseFillContract.View2> viewProvider;

  private TempBaseFillCallbackImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Builds a new model on every call; a null component from getComponent raises
   * NullPointerException with this message.
   */
  private TemplateInfoModel createTemplateInfoModel() {
    return new TemplateInfoModel(
        Preconditions.checkNotNull(
            componentProvider.getComponent(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private CompactPresenter createCompactPresenter() {
    return injectCompactPresenter(ViewPresenterFactory.create(viewProvider.get()));
  }

  /**
   * Public, unlike the TemplateInfoModel factory, but it likewise returns a new instance per call,
   * built from the current component.
   */
  public CompactInfoModel createCompactInfoModel() {
    return new CompactInfoModel(
        Preconditions.checkNotNull(
            componentProvider.getComponent(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {

    this.componentProvider = builder.componentProvider;

    this.viewProvider =
        DoubleCheck.provider(ProvideSignerFactory.create(builder.presenterModule));
  }

  @Override
  public void inject(TempBaseFillActivity activity) {
    injectTempBaseFillActivity(activity);
  }

  private CompactPresenter injectCompactPresenter(CompactPresenter instance) {
    // Each presenter gets its own pair of models: two inject calls make four models, while the one
    // view is shared.
    ViewPresenterInjector.injectTempBaseFillModel(instance, createCompactInfoModel());
    ViewPresenterInjector.injectSignModel(instance, createTemplateInfoModel());
    return instance;
  }

  private TempBaseFillActivity injectTempBaseFillActivity(TempBaseFillActivity instance) {
    TempBaseFillActivityInjector.injectPresenter(instance, createCompactPresenter());
    return instance;
  }

  public static final class Builder {
    private TempBaseFillPresenter presenterModule;

    private ComponentProvider componentProvider;

    private Builder() {}

    /**
     * Throws IllegalStateException for the first missing dependency, checking the module before
     * the provider.
     */
    public TempBaseFillCallback build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            TempBaseFillPresenter.class.getCanonicalName() + " must be set");
      }
      if (componentProvider == null) {
        throw new IllegalStateException(
            ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new TempBaseFillCallbackImpl(this);
    }

    public Builder presenterModule(TempBaseFillPresenter presenterModule) {
      // checkNotNull throws on null at once, so by the time build runs, a field is either validly
      // set or was never set.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder componentProvider(ComponentProvider componentProvider) {
      this.componentProvider = Preconditions.checkNotNull(componentProvider);
      return this;
    }
  }
}
