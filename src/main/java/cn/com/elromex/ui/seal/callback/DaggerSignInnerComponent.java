package cn.com.elromex.ui.seal.callback;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.seal.SignInnerFragment;
import cn.com.elromex.ui.seal.SignInnerFragment_MembersInjector;
import cn.com.elromex.ui.seal.model.SignInnerModel;
import cn.com.elromex.ui.seal.presenter.SignInnerPresenter;
import cn.com.elromex.ui.seal.view.SignInnerViewProvider;

import dagger.internal.Preconditions;

/**
 * Wires SignInnerFragment. Each inject builds a new SignInnerPresenter around the module's view, with new
 * models.
 */
public final class DaggerSignInnerComponent implements SignInnerCallback {
  private ComponentProvider appComponent;

  private SignInnerViewProvider viewProvider;

  private DaggerSignInnerComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = builder.viewProvider;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SignInnerModel createSignInnerModel() {
    // A null from getComponent throws NullPointerException here.
    return new SignInnerModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  private SignInnerPresenter createPresenter() {
    // The presenter is created with the view first. Its models are set before the fragment
    // receives it.
    SignInnerPresenter instance = new SignInnerPresenter(viewProvider.getView());
    instance.signInnerModel = createSignInnerModel();
    return instance;
  }

  @Override
  public void inject(SignInnerFragment fragment) {
    SignInnerFragment_MembersInjector.injectPresenter(fragment, createPresenter());
  }

  public static final class Builder {
    private SignInnerViewProvider viewProvider;

    private ComponentProvider appComponent;

    private Builder() {
    }

    /**
     * Both the view provider and the app component must be set. A missing one throws
     * IllegalStateException naming its type.
     */
    public SignInnerCallback build() {
      if (viewProvider == null) {
        throw new IllegalStateException(SignInnerViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignInnerComponent(this);
    }

    public Builder signInnerViewProvider(SignInnerViewProvider viewProvider) {
      this.viewProvider = Preconditions.checkNotNull(viewProvider);
      return this;
    }

    public Builder componentProvider(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
