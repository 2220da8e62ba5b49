package cn.com.elromex.ui.seal.callback;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.seal.SealInnerFragment;
import cn.com.elromex.ui.seal.SealInnerFragment_MembersInjector;
import cn.com.elromex.ui.seal.model.SealInnerModel;
import cn.com.elromex.ui.seal.presenter.SealInnerPresenter;
import cn.com.elromex.ui.seal.view.SealInnerViewProvider;

import dagger.internal.Preconditions;

/**
 * Wires SealInnerFragment. Each inject builds a new SealInnerPresenter around the module's view, with new
 * models.
 */
public final class DaggerSealInnerComponent implements SealInnerCallback {
  private ComponentProvider appComponent;

  private SealInnerViewProvider viewProvider;

  private DaggerSealInnerComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = builder.viewProvider;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SealInnerModel createSealInnerModel() {
    // A null from getComponent throws NullPointerException here.
    return new SealInnerModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  private SealInnerPresenter createPresenter() {
    // The presenter is created with the view first. Its models are set before the fragment
    // receives it.
    SealInnerPresenter instance = new SealInnerPresenter(viewProvider.getView());
    instance.sealInnerModel = createSealInnerModel();
    return instance;
  }

  @Override
  public void inject(SealInnerFragment fragment) {
    SealInnerFragment_MembersInjector.injectPresenter(fragment, createPresenter());
  }

  public static final class Builder {
    private SealInnerViewProvider viewProvider;

    private ComponentProvider appComponent;

    private Builder() {
    }

    /**
     * Both the view provider and the app component must be set. A missing one throws
     * IllegalStateException naming its type.
     */
    public SealInnerCallback build() {
      if (viewProvider == null) {
        throw new IllegalStateException(SealInnerViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerSealInnerComponent(this);
    }

    public Builder sealInnerViewProvider(SealInnerViewProvider viewProvider) {
      this.viewProvider = Preconditions.checkNotNull(viewProvider);
      return this;
    }

    public Builder componentProvider(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
