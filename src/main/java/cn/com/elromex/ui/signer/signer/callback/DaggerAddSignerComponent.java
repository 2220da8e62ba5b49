/*
 * Builds and injects the presenter for an AddSignerActivity. The Builder takes a view wrapper and
 * a component provider, and both are required; initialize turns the wrapper into a cached view
 * provider. On handle, the view is fetched and an AddSignerPresenter is created around it. Next, a
 * fresh AddSignerModel is built from the provider's component and set on the presenter, and only
 * then is the presenter assigned to the activity.
 */
package cn.com.elromex.ui.signer.signer.callback;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.signer.signer.AddSignerActivity;
import cn.com.elromex.ui.signer.signer.AddSignerActivityInjector;
import cn.com.elromex.ui.signer.signer.contract.AddSignerContract;
import cn.com.elromex.ui.signer.signer.model.AddSignerModel;
import cn.com.elromex.ui.signer.signer.presenter.AddSignerPresenter;
import cn.com.elromex.ui.signer.signer.presenter.SignerModelFieldInjector;
import cn.com.elromex.ui.signer.signer.presenter.SignerModelInjector;
import cn.com.elromex.ui.signer.signer.view.AddSignerViewWrapper;
import cn.com.elromex.ui.signer.signer.view.SignerModelProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects AddSignerActivity. Each handle call builds a new AddSignerModel. The value from
 * viewProvider is created once and reused.
 */
public final class DaggerAddSignerComponent implements AddSignerCallback {
  private Provider<AddSignerContract.View2> viewProvider;

  private ComponentProvider appComponent;

  private DaggerAddSignerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // If one component handles two activities, both presenters receive the same cached view
    // object, because the first get result is held.
    this.viewProvider = DoubleCheck.provider(SignerModelProvider.create(builder.module));
  }

  @Override
  public void handle(AddSignerActivity activity) {
    injectActivity(activity);
  }

  private AddSignerPresenter injectPresenter(AddSignerPresenter instance) {
    SignerModelFieldInjector.injectAddSigneModel(instance, getAddSignerModel());
    return instance;
  }

  private AddSignerActivity injectActivity(AddSignerActivity instance) {
    AddSignerActivityInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  public AddSignerModel getAddSignerModel() {
    // If getComponent returns null, checkNotNull throws a NullPointerException with this message
    // before the model is built.
    return new AddSignerModel(
            Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  private AddSignerPresenter getPresenter() {
    // Order matters here: the presenter is constructed with the view first and its model field is
    // filled next, so the activity is never handed a presenter without a model on this path.
    return injectPresenter(SignerModelInjector.newModelInstance(viewProvider.get()));
  }

  public static final class Builder {
    private AddSignerViewWrapper module;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public Builder addSignerViewWrapper(AddSignerViewWrapper module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder componentProvider(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters reject null at once, so build fails only when a setter was never called; it
     * checks the module first.
     */
    public AddSignerCallback build() {
      if (module == null) {
        throw new IllegalStateException(AddSignerViewWrapper.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddSignerComponent(this);
    }
  }
}
