/*
 * Wires UploadFileActivity and UploadImageActivity to UploadFilePresenter instances. The Builder
 * needs an UploadFileViewProvider and a ComponentProvider, and build() refuses to continue without
 * either. The view factory is wrapped in DoubleCheck, so both activity types and every presenter
 * share one view object. Each inject call still builds its own presenter and a new UploadFileModel
 * from appComponent.getComponent().
 */
package cn.com.elromex.ui.signer.launch.callback;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.signer.launch.UploadFileActivity;
import cn.com.elromex.ui.signer.launch.UploadFileActivityInjector;
import cn.com.elromex.ui.signer.launch.UploadImageActivity;
import cn.com.elromex.ui.signer.launch.UploadImageActivityInjector;
import cn.com.elromex.ui.signer.launch.contract.UploadFileContract;
import cn.com.elromex.ui.signer.launch.model.UploadFileModel;
import cn.com.elromex.ui.signer.launch.module.UploadFileViewProvider;
import cn.com.elromex.ui.signer.launch.module.UploadModuleFactory;
import cn.com.elromex.ui.signer.launch.presenter.UploadFilePresenter;
import cn.com.elromex.ui.signer.launch.presenter.UploadPresenterFactory;
import cn.com.elromex.ui.signer.launch.presenter.UploadPresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerUploadComponent implements UploadActivityListener {
  /**
   * Memoized view source shared by presenters for both activity types.
   */
  private Provider<UploadFileContract.View2> provideViewProvider;

  private ComponentProvider appComponent;

  private DaggerUploadComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Each call yields a new presenter over the shared cached view, with its model filled in
   * afterwards.
   */
  private UploadFilePresenter getUploadFilePresenter() {
    return injectUploadFilePresenter(UploadPresenterFactory.newUploadFilePresenter(provideViewProvider.get()));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // With DoubleCheck, provideView on the module is called at most once for this component's
    // lifetime.
    this.provideViewProvider = DoubleCheck.provider(UploadModuleFactory.create(builder.uploadModule));
  }

  /**
   * A new model on every call; a null from getComponent() throws NullPointerException with this
   * message.
   */
  public UploadFileModel getUploadFileModel() {
    return new UploadFileModel(Preconditions.checkNotNull(
        appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(UploadFileActivity activity) {
    injectUploadFileActivity(activity);
  }

  @Override
  public void inject(UploadImageActivity activity) {
    // The image activity gets the same presenter type as the file activity, but as a separate
    // instance.
    injectUploadImageActivity(activity);
  }

  private UploadFilePresenter injectUploadFilePresenter(UploadFilePresenter instance) {
    // The model is assigned only after the presenter's constructor has run with the view.
    UploadPresenterInjector.injectUploadFileModel(instance, getUploadFileModel());
    return instance;
  }

  private UploadFileActivity injectUploadFileActivity(UploadFileActivity instance) {
    UploadFileActivityInjector.injectPresenter(instance, getUploadFilePresenter());
    return instance;
  }

  private UploadImageActivity injectUploadImageActivity(UploadImageActivity instance) {
    UploadImageActivityInjector.injectPresenter(instance, getUploadFilePresenter());
    return instance;
  }

  public static final class Builder {
    private UploadFileViewProvider uploadModule;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public UploadActivityListener build() {
      // The setters reject null immediately, so this only catches a setter that was never called.
      if (uploadModule == null) {
        throw new IllegalStateException(UploadFileViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadComponent(this);
    }

    public Builder uploadModule(UploadFileViewProvider uploadModule) {
      this.uploadModule = Preconditions.checkNotNull(uploadModule);
      return this;
    }

    public Builder appComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
