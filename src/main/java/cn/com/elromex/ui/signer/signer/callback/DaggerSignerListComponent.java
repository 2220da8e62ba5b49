/*
 * Builds and injects the presenter for a SignerListActivity. The Builder requires a
 * SignerViewWrapper and a component provider, and build throws if either was never set. On handle,
 * the cached view is fetched and a SignInfoPresenter is created from it. A new SignerModel
 * wrapping appComponent.getComponent() is then set on it, and the presenter is assigned to the
 * activity.
 */
package cn.com.elromex.ui.signer.signer.callback;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.signer.signer.SignerListActivity;
import cn.com.elromex.ui.signer.signer.SignerListActivityInjector;
import cn.com.elromex.ui.signer.signer.contract.SignerContract;
import cn.com.elromex.ui.signer.signer.model.SignerModel;
import cn.com.elromex.ui.signer.signer.presenter.SignInfoPresenter;
import cn.com.elromex.ui.signer.signer.presenter.SignerContractFieldInjector;
import cn.com.elromex.ui.signer.signer.presenter.SignerContractInjector;
import cn.com.elromex.ui.signer.signer.view.SignerContractProvider;
import cn.com.elromex.ui.signer.signer.view.SignerViewWrapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects SignerListActivity. Each handle call builds a new SignerModel. The viewProvider
 * value is created once per component.
 */
public final class DaggerSignerListComponent implements SignerListCallback {
  private Provider<SignerContract.View2> viewProvider;

  private ComponentProvider appComponent;

  private DaggerSignerListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // The module is read only through this provider; the Builder's reference is not kept after
    // initialize.
    this.viewProvider = DoubleCheck.provider(SignerContractProvider.create(builder.module));
  }

  @Override
  public void handle(SignerListActivity activity) {
    injectActivity(activity);
  }

  private SignInfoPresenter injectPresenter(SignInfoPresenter instance) {
    SignerContractFieldInjector.injectSignerModel(instance, getSignerModel());
    return instance;
  }

  private SignerListActivity injectActivity(SignerListActivity instance) {
    SignerListActivityInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  public SignerModel getSignerModel() {
    // A null from getComponent is caught here by checkNotNull, which throws a NullPointerException
    // with this message.
    return new SignerModel(
            Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  private SignInfoPresenter getPresenter() {
    // The view comes first and the model second: the presenter is constructed from the view and
    // only afterward receives its SignerModel, before it reaches the activity.
    return injectPresenter(SignerContractInjector.newContractInstance(viewProvider.get()));
  }

  public static final class Builder {
    private SignerViewWrapper module;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public Builder signerViewWrapper(SignerViewWrapper module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder componentProvider(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The setters reject null at once, so build only detects a setter that was never called,
     * checking the module first.
     */
    public SignerListCallback build() {
      if (module == null) {
        throw new IllegalStateException(SignerViewWrapper.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignerListComponent(this);
    }
  }
}
