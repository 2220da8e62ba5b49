/*
 * Connects CreateSealActivity to a CreateSealPresenter. The Builder needs both the view module and
 * the app component before build succeeds. initialize caches the module's SealView through
 * DoubleCheck. Each inject builds a new presenter around that cached view, gives it a new
 * SealModel made from appComponent.getComponent(), and stores it in the activity.
 */
package cn.com.elromex.ui.my.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.my.contract.SealContract;
import cn.com.elromex.ui.my.factory.CreateSealViewAccessor;
import cn.com.elromex.ui.my.factory.SealViewFactory;
import cn.com.elromex.ui.my.model.SealModel;
import cn.com.elromex.ui.my.presenter.CreateSealPresenter;
import cn.com.elromex.ui.my.presenter.CreateSealPresenterFactory;
import cn.com.elromex.ui.my.presenter.CreateSealPresenterMembersInjector;
import cn.com.elromex.ui.newsign.CreateSealActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCreateSealComponent implements CreateSealActivityInjector {
  private ComponentProvider appComponent;

  private Provider<SealContract.SealView> viewProvider;

  private DaggerCreateSealComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private CreateSealPresenter providePresenter() {
    // Creates a fresh presenter on each call. Its view argument is the one memoized in
    // viewProvider.
    return injectPresenter(CreateSealPresenterFactory.newInstance(viewProvider.get()));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck makes the module's view factory run at most once for this component.
    this.viewProvider = DoubleCheck.provider(SealViewFactory.create(builder.module));
  }

  public SealModel getRepository() {
    // Throws NullPointerException if getComponent() returns null. Otherwise it returns a new model
    // on each call.
    return new SealModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(CreateSealActivity createSealActivity) {
    injectActivity(createSealActivity);
  }

  private CreateSealPresenter injectPresenter(CreateSealPresenter instance) {
    // The model is set after construction, so it is absent while the presenter's constructor runs.
    CreateSealPresenterMembersInjector.injectModel(instance, getRepository());
    return instance;
  }

  private CreateSealActivity injectActivity(CreateSealActivity instance) {
    // Fully qualified to keep it apart from the interface of the same name in this package.
    cn.com.elromex.ui.newsign.CreateSealActivityInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private CreateSealViewAccessor module;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public CreateSealActivityInjector build() {
      // build refuses to create a component while either dependency is missing.
      if (module == null) {
        throw new IllegalStateException(CreateSealViewAccessor.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateSealComponent(this);
    }

    public Builder setModule(CreateSealViewAccessor module) {
      // A null module is rejected here with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
