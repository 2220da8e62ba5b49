package cn.com.elromex.ui.seal.callback;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.seal.SealListActivity;
import cn.com.elromex.ui.seal.SealListActivity_MembersInjector;
import cn.com.elromex.ui.seal.model.SealInnerModel;
import cn.com.elromex.ui.seal.model.SignInnerModel;
import cn.com.elromex.ui.seal.presenter.SealPresenter;
import cn.com.elromex.ui.seal.view.SealViewProvider;

import dagger.internal.Preconditions;

/**
 * Wires SealListActivity. Each inject builds a new SealPresenter around the module's view, with new
 * models.
 */
public final class DaggerSealComponent implements SealListCallback {
  private ComponentProvider appComponent;

  private SealViewProvider viewProvider;

  private DaggerSealComponent(Builder builder) {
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

  private SealInnerModel createSealInnerModel() {
    // A null from getComponent throws NullPointerException here.
    return new SealInnerModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  private SealPresenter createPresenter() {
    // The presenter is created with the view first. Its models are set before the activity
    // receives it.
    SealPresenter instance = new SealPresenter(viewProvider.getView());
    instance.signInnerModel = createSignInnerModel();
    instance.sealInnerModel = createSealInnerModel();
    return instance;
  }

  @Override
  public void inject(SealListActivity activity) {
    SealListActivity_MembersInjector.injectPresenter(activity, createPresenter());
  }

  public static final class Builder {
    private SealViewProvider viewProvider;

    private ComponentProvider appComponent;

    private Builder() {
    }

    /**
     * Both the view provider and the app component must be set. A missing one throws
     * IllegalStateException naming its type.
     */
    public SealListCallback build() {
      if (viewProvider == null) {
        throw new IllegalStateException(SealViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerSealComponent(this);
    }

    public Builder sealViewProvider(SealViewProvider viewProvider) {
      this.viewProvider = Preconditions.checkNotNull(viewProvider);
      return this;
    }

    public Builder componentProvider(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
