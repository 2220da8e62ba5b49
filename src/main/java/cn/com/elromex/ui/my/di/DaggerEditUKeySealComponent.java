/*
 * Connects EditUKeySealActivity to an EditUKeySealPresenter. The Builder must be given the view
 * module and the app component before build. initialize caches the module's UkeySealView through
 * DoubleCheck. Each inject creates a new presenter around that view, sets a new UkeySealModel
 * built from appComponent.getComponent() through PresenterFieldInjector, and stores the presenter
 * in the activity.
 */
package cn.com.elromex.ui.my.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.my.contract.UkeySealContract;
import cn.com.elromex.ui.my.factory.EditUKeySealViewAccessor;
import cn.com.elromex.ui.my.factory.UkeySealViewFactory;
import cn.com.elromex.ui.my.model.UkeySealModel;
import cn.com.elromex.ui.my.presenter.EditUKeySealPresenter;
import cn.com.elromex.ui.my.presenter.EditUKeySealPresenterFactory;
import cn.com.elromex.ui.my.presenter.PresenterFieldInjector;
import cn.com.elromex.ui.newsign.EditUKeySealActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditUKeySealComponent implements EditUKeySealActivityInjector {
  private ComponentProvider appComponent;

  private Provider<UkeySealContract.UkeySealView> viewProvider;

  private DaggerEditUKeySealComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call creates a new presenter, all sharing the view cached in viewProvider.
   */
  private EditUKeySealPresenter providePresenter() {
    return injectPresenter(EditUKeySealPresenterFactory.newInstance(viewProvider.get()));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // The module's view factory runs at most once per component because DoubleCheck memoizes it.
    this.viewProvider = DoubleCheck.provider(UkeySealViewFactory.create(builder.module));
  }

  public UkeySealModel getRepository() {
    // Throws NullPointerException if getComponent() returns null. Otherwise it returns a separate
    // model on each call.
    return new UkeySealModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(EditUKeySealActivity editUKeySealActivity) {
    injectActivity(editUKeySealActivity);
  }

  private EditUKeySealPresenter injectPresenter(EditUKeySealPresenter instance) {
    // The model goes in after construction, so the presenter's constructor runs without it.
    PresenterFieldInjector.injectEditUKeySealModel(instance, getRepository());
    return instance;
  }

  private EditUKeySealActivity injectActivity(EditUKeySealActivity instance) {
    // Fully qualified because this package has an interface with the same simple name.
    cn.com.elromex.ui.newsign.EditUKeySealActivityInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private EditUKeySealViewAccessor module;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public EditUKeySealActivityInjector build() {
      // A component is never created while either dependency is missing.
      if (module == null) {
        throw new IllegalStateException(EditUKeySealViewAccessor.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditUKeySealComponent(this);
    }

    public Builder setModule(EditUKeySealViewAccessor module) {
      // A null module fails here with NullPointerException rather than at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
