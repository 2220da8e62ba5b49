/*
 * Builds a DisorderPresenter for a TemplateDisorderActivity, TemplateOrderActivity or
 * TemplateAloneActivity and stores it on that activity. The Builder needs a
 * TemplateDisorderPresenter module and a ComponentProvider. initialize wraps the module's
 * ProvideSealFactory in DoubleCheck, so all three screens get presenters built around one shared
 * view object. createDisorderPresenter passes that view to SignPresenterFactory.create, and
 * injectDisorderPresenter then adds a fresh SignerInfoModel and a fresh AddSignerModel. The three
 * inject overloads differ only in which injector writes the presenter.
 */
package cn.com.elromex.ui.template.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.signer.signer.model.AddSignerModel;
import cn.com.elromex.ui.template.TemplateAloneActivity;
import cn.com.elromex.ui.template.TemplateAloneActivityInjector;
import cn.com.elromex.ui.template.TemplateDisorderActivity;
import cn.com.elromex.ui.template.TemplateDisorderActivityInjector;
import cn.com.elromex.ui.template.TemplateOrderActivity;
import cn.com.elromex.ui.template.TemplateOrderActivityInjector;
import cn.com.elromex.ui.template.model.SignerInfoModel;
import cn.com.elromex.ui.template.contract.TemplateDisorderContract;
import cn.com.elromex.ui.template.presenter.ProvideSealFactory;
import cn.com.elromex.ui.template.presenter.TemplateDisorderPresenter;
import cn.com.elromex.ui.template.presenter2.DisorderPresenter;
import cn.com.elromex.ui.template.presenter2.SignPresenterFactory;
import cn.com.elromex.ui.template.presenter2.SignPresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Dagger component that supplies the presenter of the disorder, order and alone template screens. */
public final class TemplateCallbackImpl implements TemplateCallback {
  /**
   * Held so that each model factory can ask for the component afresh; the component itself is not
   * cached here.
   */
  private ComponentProvider componentProvider;

  /**
   * DoubleCheck caches the first result, giving one view object for all presenters this component
   * builds, whichever screen asked for them.
   */
  private Provider<TemplateDisorderContract.View2> viewProvider;

  private TemplateCallbackImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Makes a new model per call; a null component throws NullPointerException with this message.
   */
  private AddSignerModel createAddSignerModel() {
    return new AddSignerModel(
        Preconditions.checkNotNull(
            componentProvider.getComponent(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Public, but otherwise like the AddSignerModel factory: it makes a new instance each call and
   * applies the same null check.
   */
  public SignerInfoModel createSignerInfoModel() {
    return new SignerInfoModel(
        Preconditions.checkNotNull(
            componentProvider.getComponent(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private DisorderPresenter createDisorderPresenter() {
    return injectDisorderPresenter(SignPresenterFactory.create(viewProvider.get()));
  }

  private void initialize(final Builder builder) {

    this.componentProvider = builder.componentProvider;

    this.viewProvider =
        DoubleCheck.provider(ProvideSealFactory.create(builder.presenterModule));
  }

  /**
   * Each inject call injects a newly built presenter, replacing the one the activity held.
   */
  @Override
  public void inject(TemplateDisorderActivity activity) {
    injectTemplateDisorderActivity(activity);
  }

  @Override
  public void inject(TemplateOrderActivity activity) {
    injectTemplateOrderActivity(activity);
  }

  @Override
  public void inject(TemplateAloneActivity activity) {
    injectTemplateAloneActivity(activity);
  }

  private DisorderPresenter injectDisorderPresenter(DisorderPresenter instance) {
    // Example: injecting each of the three screens once builds three presenters and six models,
    // while viewProvider creates the view only once.
    SignPresenterInjector.injectTemplateDisorderModel(instance, createSignerInfoModel());
    SignPresenterInjector.injectAddSigneModel(instance, createAddSignerModel());
    return instance;
  }

  private TemplateDisorderActivity injectTemplateDisorderActivity(TemplateDisorderActivity instance) {
    TemplateDisorderActivityInjector.injectPresenter(instance, createDisorderPresenter());
    return instance;
  }

  private TemplateOrderActivity injectTemplateOrderActivity(TemplateOrderActivity instance) {
    TemplateOrderActivityInjector.injectPresenter(instance, createDisorderPresenter());
    return instance;
  }

  private TemplateAloneActivity injectTemplateAloneActivity(TemplateAloneActivity instance) {
    TemplateAloneActivityInjector.injectPresenter(instance, createDisorderPresenter());
    return instance;
  }

  public static final class Builder {
    private TemplateDisorderPresenter presenterModule;

    private ComponentProvider componentProvider;

    private Builder() {}

    /**
     * Throws IllegalStateException for the first unset dependency; the module is checked before
     * the provider.
     */
    public TemplateCallback build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            TemplateDisorderPresenter.class.getCanonicalName() + " must be set");
      }
      if (componentProvider == null) {
        throw new IllegalStateException(
            ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new TemplateCallbackImpl(this);
    }

    public Builder presenterModule(TemplateDisorderPresenter presenterModule) {
      // Null fails here with NullPointerException, so build only detects a setter that was never
      // called.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder componentProvider(ComponentProvider componentProvider) {
      this.componentProvider = Preconditions.checkNotNull(componentProvider);
      return this;
    }
  }
}
