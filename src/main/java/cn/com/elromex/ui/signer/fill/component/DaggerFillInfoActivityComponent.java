/*
 * Gives a FillInfoActivity its FillInfoPresenter. The builder needs a module and the app
 * ComponentProvider, and build checks both. inject builds a presenter around the view cached by a
 * DoubleCheck provider and sets a new CompactModel on it. It then passes the presenter to
 * FillInfoActivityInjector.setPresenter, which writes the activity's presenter field.
 */
package cn.com.elromex.ui.signer.fill.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.signer.fill.FillInfoActivity;
import cn.com.elromex.ui.signer.fill.FillInfoActivityInjector;
import cn.com.elromex.ui.signer.fill.contract.CompactContract;
import cn.com.elromex.ui.signer.fill.factory.FillInfoViewProvider;
import cn.com.elromex.ui.signer.fill.factory.ProvideFillDialogFactory;
import cn.com.elromex.ui.signer.fill.model.CompactModel;
import cn.com.elromex.ui.signer.fill.presenter.FillInfoPresenter;
import cn.com.elromex.ui.signer.fill.presenter.FillCallbackFactory;
import cn.com.elromex.ui.signer.fill.presenter.FillCallbackInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerFillInfoActivityComponent implements FillInfoInjector {
  private ComponentProvider appComponent;

  /**
   * After the first get, DoubleCheck keeps returning the view the module-backed factory produced,
   * for the life of this component.
   */
  private Provider<CompactContract.CompactView> viewProvider;

  private DaggerFillInfoActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private FillInfoPresenter providePresenter() {
    // Not reused between calls: two injections make two presenters and two CompactModels over one
    // view.
    return injectPresenter(FillCallbackFactory.newInstanceFromValue(viewProvider.get()));
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;

    this.viewProvider = DoubleCheck.provider(ProvideFillDialogFactory.create(builder.module));
  }

  public CompactModel createFillInfoModel() {
    // Throws NullPointerException with this message when appComponent.getComponent() returns null,
    // so no model is built around null.
    return new CompactModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(FillInfoActivity fillInfoActivity) {
    injectActivity(fillInfoActivity);
  }

  private FillInfoPresenter injectPresenter(FillInfoPresenter instance) {
    FillCallbackInjector.injectFillInfoModel(instance, createFillInfoModel());
    return instance;
  }

  private FillInfoActivity injectActivity(FillInfoActivity instance) {
    // The presenter already carries its model when the activity receives it.
    FillInfoActivityInjector.setPresenter(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private FillInfoViewProvider module;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public FillInfoInjector build() {
      // An unset module or appComponent throws IllegalStateException with the missing type's
      // canonical name, and the module is checked first.
      if (module == null) {
        throw new IllegalStateException(FillInfoViewProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerFillInfoActivityComponent(this);
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(FillInfoViewProvider module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
