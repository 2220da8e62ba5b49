/*
 * Builds a FillPresenter for either a TemplateActivity or a TemplateFillActivity and stores it on
 * that activity. The Builder needs a TemplateFillPresenter module and a ComponentProvider.
 * initialize wraps the module's ProvideTextFactory in DoubleCheck, so both activity types receive
 * presenters built around the same view object. createFillPresenter passes that view to
 * StampPresenterFactory.create, and injectFillPresenter then adds a fresh TemplateFillModel and a
 * fresh SignerModel. The two inject overloads differ only in which injector writes the presenter.
 */
package cn.com.elromex.ui.template.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.signer.signer.model.SignerModel;
import cn.com.elromex.ui.template.TemplateActivity;
import cn.com.elromex.ui.template.TemplateActivityInjector;
import cn.com.elromex.ui.template.TemplateFillActivity;
import cn.com.elromex.ui.template.TemplateFillActivityInjector;
import cn.com.elromex.ui.template.model.TemplateFillModel;
import cn.com.elromex.ui.template.contract.TemplateFillContract;
import cn.com.elromex.ui.template.presenter.ProvideTextFactory;
import cn.com.elromex.ui.template.presenter.TemplateFillPresenter;
import cn.com.elromex.ui.template.presenter2.FillPresenter;
import cn.com.elromex.ui.template.presenter2.StampPresenterFactory;
import cn.com.elromex.ui.template.presenter2.StampPresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Dagger component that supplies the presenter of the template and template fill screens. */
public final class TemplateActivityCallbackImpl implements TemplateActivityCallback {
  /**
   * Kept so that both model factories can fetch the component anew each time a presenter is built.
   */
  private ComponentProvider componentProvider;

  /**
   * Shared across both activity types: after the first get, every presenter is built from this
   * same object.
   */
  private Provider<TemplateFillContract.View2> viewProvider;

  private TemplateActivityCallbackImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Public factory; each call asks componentProvider for the component again and wraps it in a new
   * model, throwing NullPointerException if the component is null.
   */
  public TemplateFillModel createTemplateFillModel() {
    return new TemplateFillModel(
        Preconditions.checkNotNull(
            componentProvider.getComponent(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Follows the same null rule as the fill model, and each presenter gets its own SignerModel.
   */
  private SignerModel createSignerModel() {
    return new SignerModel(
        Preconditions.checkNotNull(
            componentProvider.getComponent(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Example: calling inject(TemplateActivity) and then inject(TemplateFillActivity) yields two
   * FillPresenter objects and four models, with one view passed to both presenters.
   */
  private FillPresenter createFillPresenter() {
    return injectFillPresenter(StampPresenterFactory.create(viewProvider.get()));
  }

  private void initialize(final Builder builder) {

    this.componentProvider = builder.componentProvider;

    this.viewProvider =
        DoubleCheck.provider(ProvideTextFactory.create(builder.presenterModule));
  }

  /**
   * Each inject call injects a newly built presenter, replacing the one the activity held.
   */
  @Override
  public void inject(TemplateActivity activity) {
    injectTemplateActivity(activity);
  }

  @Override
  public void inject(TemplateFillActivity activity) {
    injectTemplateFillActivity(activity);
  }

  /**
   * The fill model goes in through injectTemplateFillModel first, then the signer model through
   * injectSignerModel.
   */
  private FillPresenter injectFillPresenter(FillPresenter instance) {
    StampPresenterInjector.injectTemplateFillModel(instance, createTemplateFillModel());
    StampPresenterInjector.injectSignerModel(instance, createSignerModel());
    return instance;
  }

  private TemplateActivity injectTemplateActivity(TemplateActivity instance) {
    TemplateActivityInjector.injectPresenter(instance, createFillPresenter());
    return instance;
  }

  private TemplateFillActivity injectTemplateFillActivity(TemplateFillActivity instance) {
    TemplateFillActivityInjector.injectPresenter(instance, createFillPresenter());
    return instance;
  }

  public static final class Builder {
    private TemplateFillPresenter presenterModule;

    private ComponentProvider componentProvider;

    private Builder() {}

    /**
     * The IllegalStateException names the first missing dependency, checking the module before the
     * provider.
     */
    public TemplateActivityCallback build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            TemplateFillPresenter.class.getCanonicalName() + " must be set");
      }
      if (componentProvider == null) {
        throw new IllegalStateException(
            ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new TemplateActivityCallbackImpl(this);
    }

    public Builder presenterModule(TemplateFillPresenter presenterModule) {
      // Null throws NullPointerException here, so build's checks only see a setter that was
      // skipped.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder componentProvider(ComponentProvider componentProvider) {
      this.componentProvider = Preconditions.checkNotNull(componentProvider);
      return this;
    }
  }
}
