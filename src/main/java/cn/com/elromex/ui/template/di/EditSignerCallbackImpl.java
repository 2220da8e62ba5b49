/*
 * Builds an AddSignerPresenter for each EditSignerActivity it injects and stores it on that
 * activity. build succeeds only after the Builder has been given both an EditSignerPresenter
 * module and a ComponentProvider. initialize wraps the module's ProvideTemplateFactory in
 * DoubleCheck, so every presenter this component creates shares one view object. On each inject
 * call, the view from viewProvider goes to TemplatePresenterFactory.create. A fresh AddSignerModel
 * is then injected into the presenter, which is handed to the activity.
 */
package cn.com.elromex.ui.template.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.signer.signer.model.AddSignerModel;
import cn.com.elromex.ui.template.EditSignerActivity;
import cn.com.elromex.ui.template.EditSignerActivityInjector;
import cn.com.elromex.ui.template.contract.EditSignerContract;
import cn.com.elromex.ui.template.presenter.EditSignerPresenter;
import cn.com.elromex.ui.template.presenter.ProvideTemplateFactory;
import cn.com.elromex.ui.template.presenter2.AddSignerPresenter;
import cn.com.elromex.ui.template.presenter2.TemplatePresenterFactory;
import cn.com.elromex.ui.template.presenter2.TemplatePresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Dagger component that supplies the presenter of {@link EditSignerActivity}. */
public final class EditSignerCallbackImpl implements EditSignerCallback {
  /**
   * Kept so that each model factory can ask for the component again; the component itself is not
   * cached here.
   */
  private ComponentProvider componentProvider;

  /**
   * DoubleCheck memoizes the view: the first get runs the module factory, and every later get
   * returns that same object.
   */
  private Provider<EditSignerContract.View2> viewProvider;

  private EditSignerCallbackImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Makes a new model on every call and throws NullPointerException with this message if
   * getComponent returns null.
   */
  private AddSignerModel createAddSignerModel() {
    return new AddSignerModel(
        Preconditions.checkNotNull(
            componentProvider.getComponent(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private AddSignerPresenter createAddSignerPresenter() {
    return injectAddSignerPresenter(TemplatePresenterFactory.create(viewProvider.get()));
  }

  private void initialize(final Builder builder) {

    this.componentProvider = builder.componentProvider;

    this.viewProvider =
        DoubleCheck.provider(ProvideTemplateFactory.create(builder.presenterModule));
  }

  @Override
  public void inject(EditSignerActivity activity) {
    injectEditSignerActivity(activity);
  }

  private AddSignerPresenter injectAddSignerPresenter(AddSignerPresenter instance) {
    // Runs after the factory has built the presenter, so the model arrives by injection rather
    // than through construction.
    TemplatePresenterInjector.injectAddSigneModel(instance, createAddSignerModel());
    return instance;
  }

  private EditSignerActivity injectEditSignerActivity(EditSignerActivity instance) {
    EditSignerActivityInjector.injectPresenter(instance, createAddSignerPresenter());
    return instance;
  }

  public static final class Builder {
    private EditSignerPresenter presenterModule;

    private ComponentProvider componentProvider;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first unset dependency; the module is checked before
     * the provider.
     */
    public EditSignerCallback build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            EditSignerPresenter.class.getCanonicalName() + " must be set");
      }
      if (componentProvider == null) {
        throw new IllegalStateException(
            ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new EditSignerCallbackImpl(this);
    }

    public Builder presenterModule(EditSignerPresenter presenterModule) {
      // Null is rejected here with NullPointerException, so the checks in build only catch a
      // setter that was never called.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder componentProvider(ComponentProvider componentProvider) {
      this.componentProvider = Preconditions.checkNotNull(componentProvider);
      return this;
    }
  }
}
