/*
 * Builds and injects the presenter for a CreatedSignActivity. The Builder requires a
 * CreateViewWrapper and a component provider. On handle, the cached view is fetched and a
 * SignPresenter is created from it. A SignerModel, a CreateModel and a TemplateModel are then
 * injected, in that order, and finally the presenter is stored on the activity. Each model wraps
 * the value of appComponent.getComponent(), which is checked for null on every call.
 */
package cn.com.elromex.ui.signer.signer.callback;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.contract.model.TemplateModel;
import cn.com.elromex.ui.signer.signer.CreatedSignActivity;
import cn.com.elromex.ui.signer.signer.CreatedSignActivityInjector;
import cn.com.elromex.ui.signer.signer.contract.CreateContract;
import cn.com.elromex.ui.signer.signer.model.CreateModel;
import cn.com.elromex.ui.signer.signer.model.SignerModel;
import cn.com.elromex.ui.signer.signer.presenter.SignPresenter;
import cn.com.elromex.ui.signer.signer.presenter.SignerViewFieldInjector;
import cn.com.elromex.ui.signer.signer.presenter.SignerViewInjector;
import cn.com.elromex.ui.signer.signer.view.CreateViewWrapper;
import cn.com.elromex.ui.signer.signer.view.SignerViewProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects CreatedSignActivity. The presenter gets three new models on each handle call. The
 * viewProvider value is shared.
 */
public final class DaggerCreatedSignComponent implements CreatedSignCallback {
  private Provider<CreateContract.View2> viewProvider;

  private ComponentProvider appComponent;

  private DaggerCreatedSignComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // The module's provider is consulted at most once, because DoubleCheck holds its result for
    // every later get.
    this.viewProvider = DoubleCheck.provider(SignerViewProvider.create(builder.module));
  }

  @Override
  public void handle(CreatedSignActivity activity) {
    injectActivity(activity);
  }

  private SignPresenter injectPresenter(SignPresenter instance) {
    // There are three separate getComponent calls here, one per model; if any returns null,
    // injection stops with a NullPointerException and the activity gets no presenter.
    SignerViewFieldInjector.injectSignerModel(instance, getSignerModel());
    SignerViewFieldInjector.injectCreateModel(instance, getCreateModel());
    SignerViewFieldInjector.injectTemplateModel(instance, getTemplateModel());
    return instance;
  }

  private CreatedSignActivity injectActivity(CreatedSignActivity instance) {
    CreatedSignActivityInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  /**
   * This getter is public, unlike the other two model getters, so callers holding the component
   * can also get a fresh CreateModel.
   */
  public CreateModel getCreateModel() {
    return new CreateModel(
            Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  private SignerModel getSignerModel() {
    return new SignerModel(
            Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  private TemplateModel getTemplateModel() {
    // TemplateModel comes from the contract package, yet it is built the same way from the shared
    // component.
    return new TemplateModel(
            Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  private SignPresenter getPresenter() {
    // The presenter exists with its view before any model field is set, so no model is available
    // during its construction.
    return injectPresenter(SignerViewInjector.newViewInstance(viewProvider.get()));
  }

  public static final class Builder {
    private CreateViewWrapper module;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public Builder createViewWrapper(CreateViewWrapper module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder componentProvider(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each setter throws on a null argument, so these checks only catch a missing setter call,
     * with the module checked first.
     */
    public CreatedSignCallback build() {
      if (module == null) {
        throw new IllegalStateException(CreateViewWrapper.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreatedSignComponent(this);
    }
  }
}
