/*
 * Builds a SignSetPresenter for each TempSignSetActivity it injects. The Builder requires a
 * TempSignSetPresenter module and a ComponentProvider. initialize wraps the module's
 * ProvideStampFactory in DoubleCheck, so the view object is made once and shared by every
 * presenter from this component. Each inject call passes that view to PanelPresenterFactory.create
 * and injects a fresh TemplateDetailModel. The presenter is then stored in the activity's
 * presneter field.
 */
package cn.com.elromex.ui.template.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.template.TempSignSetActivity;
import cn.com.elromex.ui.template.TempSignSetActivityInjector;
import cn.com.elromex.ui.template.model.TemplateDetailModel;
import cn.com.elromex.ui.template.contract.TempSignSetContract;
import cn.com.elromex.ui.template.presenter.ProvideStampFactory;
import cn.com.elromex.ui.template.presenter.TempSignSetPresenter;
import cn.com.elromex.ui.template.presenter2.PanelPresenterFactory;
import cn.com.elromex.ui.template.presenter2.PanelPresenterInjector;
import cn.com.elromex.ui.template.presenter2.SignSetPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Dagger component that supplies the presenter of {@link TempSignSetActivity}. */
public final class TempSignSetCallbackImpl implements TempSignSetCallback {
  /**
   * Kept so that each model factory can fetch the component again at the moment it builds a model.
   */
  private ComponentProvider componentProvider;

  /**
   * The first get runs the module factory; later gets return the cached object.
   */
  private Provider<TempSignSetContract.View2> viewProvider;

  private TempSignSetCallbackImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Calls getComponent each time and builds a new model; a null component throws
   * NullPointerException with this message.
   */
  public TemplateDetailModel createTemplateDetailModel() {
    return new TemplateDetailModel(
        Preconditions.checkNotNull(
            componentProvider.getComponent(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SignSetPresenter createSignSetPresenter() {
    return injectSignSetPresenter(PanelPresenterFactory.create(viewProvider.get()));
  }

  private void initialize(final Builder builder) {

    this.componentProvider = builder.componentProvider;

    this.viewProvider =
        DoubleCheck.provider(ProvideStampFactory.create(builder.presenterModule));
  }

  @Override
  public void inject(TempSignSetActivity activity) {
    injectTempSignSetActivity(activity);
  }

  private SignSetPresenter injectSignSetPresenter(SignSetPresenter instance) {
    // The model is injected after construction, and it is created fresh here, so no two presenters
    // share a TemplateDetailModel.
    PanelPresenterInjector.injectTempSignSetModel(instance, createTemplateDetailModel());
    return instance;
  }

  private TempSignSetActivity injectTempSignSetActivity(TempSignSetActivity instance) {
    TempSignSetActivityInjector.injectPresenter(instance, createSignSetPresenter());
    return instance;
  }

  public static final class Builder {
    private TempSignSetPresenter presenterModule;

    private ComponentProvider componentProvider;

    private Builder() {}

    /**
     * The module is checked first, so when neither dependency is set the error names
     * TempSignSetPresenter.
     */
    public TempSignSetCallback build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            TempSignSetPresenter.class.getCanonicalName() + " must be set");
      }
      if (componentProvider == null) {
        throw new IllegalStateException(
            ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new TempSignSetCallbackImpl(this);
    }

    public Builder presenterModule(TempSignSetPresenter presenterModule) {
      // A null argument throws NullPointerException immediately, so build only reports setters
      // that were never called.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder componentProvider(ComponentProvider componentProvider) {
      this.componentProvider = Preconditions.checkNotNull(componentProvider);
      return this;
    }
  }
}
