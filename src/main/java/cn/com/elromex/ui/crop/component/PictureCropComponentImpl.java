/*
 * Wires PictureCropActivity. The builder must receive a HeadViewCaster and a ComponentProvider
 * before build. initialize stores the provider and wraps ProvidesCropPresenterFactory in
 * DoubleCheck, so asView() is called once. inject then makes a HeadPresenter around that view,
 * injects a new HeadModel built from appComponent.getComponent(), and assigns the presenter to the
 * activity. Repeated inject calls share the view but not the presenter or the model.
 */
package cn.com.elromex.ui.crop.component;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.crop.PictureCropActivity;
import cn.com.elromex.ui.crop.PictureCropActivityInjector;
import cn.com.elromex.ui.crop.contract.HeadContract;
import cn.com.elromex.ui.crop.model.HeadModel;
import cn.com.elromex.ui.crop.module.HeadViewCaster;
import cn.com.elromex.ui.crop.module.ProvidesCropPresenterFactory;
import cn.com.elromex.ui.crop.presenter.HeadPresenter;
import cn.com.elromex.ui.crop.presenter.PictureCropPresenterFactory;
import cn.com.elromex.ui.crop.presenter.PictureCropPresenterInjector;

public final class PictureCropComponentImpl implements PictureCropComponent {
  private ComponentProvider appComponent;

  private Provider<HeadContract.View> viewProvider;

  private PictureCropComponentImpl(PictureCropComponentBuilder builder) {
    initialize(builder);
  }

  public static PictureCropComponentBuilder builder() {
    return new PictureCropComponentBuilder();
  }

  /**
   * The constructor gets the cached view, and the model is attached only afterwards by
   * injectHeadPresenter.
   */
  private HeadPresenter getHeadPresenter() {
    return injectHeadPresenter(
        PictureCropPresenterFactory.createPresenter(
            viewProvider.get()));
  }

  private void initialize(final PictureCropComponentBuilder builder) {
    this.appComponent = builder.appComponent;

    // The first get calls asView() and stores the result; later gets return the stored view.
    this.viewProvider = DoubleCheck.provider(ProvidesCropPresenterFactory
        .create(builder.pictureCropModule));
  }

  /**
   * Builds a fresh HeadModel on every call. If getComponent() returns null, this ends in
   * NullPointerException with this message.
   */
  public HeadModel getHeadModel() {
    return new HeadModel(Preconditions.checkNotNull(appComponent.getComponent(),
        "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(PictureCropActivity instance) {
    injectPictureCropActivity(instance);
  }

  private HeadPresenter injectHeadPresenter(HeadPresenter instance) {
    PictureCropPresenterInjector.injectModel(instance, getHeadModel());
    return instance;
  }

  /**
   * The presenter is fully built, model included, before it is set on the activity.
   */
  private PictureCropActivity injectPictureCropActivity(PictureCropActivity instance) {
    PictureCropActivityInjector.injectPresenter(instance, getHeadPresenter());
    return instance;
  }

  public static final class PictureCropComponentBuilder {
    private HeadViewCaster pictureCropModule;
    private ComponentProvider appComponent;

    private PictureCropComponentBuilder() {
    }

    public PictureCropComponent build() {
      // The caster is checked first, so when both values are missing the message names
      // HeadViewCaster.
      if (pictureCropModule == null) {
        throw new IllegalStateException(HeadViewCaster.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new PictureCropComponentImpl(this);
    }

    /**
     * Rejects null right away, so build sees a null field only when this setter was never called.
     */
    public PictureCropComponentBuilder setPictureCropModule(HeadViewCaster pictureCropModule) {
      this.pictureCropModule = Preconditions.checkNotNull(pictureCropModule);
      return this;
    }

    public PictureCropComponentBuilder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
