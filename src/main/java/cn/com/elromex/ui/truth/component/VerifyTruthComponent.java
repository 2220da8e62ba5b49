/*
 * Wires the verify-truth screen: a Builder collects the view module and the app-level
 * ComponentProvider, and inject gives a VerifyTruthActivity a presenter built from the module's
 * contract view and a new VerifyTruthModel. The contract view is fetched from the module once per
 * component and then reused, while each presenter gets its own model wrapping whatever
 * appComponent.getComponent returns. Both builder inputs are required; the setters reject null and
 * build fails fast if either was never set.
 */
package cn.com.elromex.ui.truth.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.truth.VerifyTruthActivity;
import cn.com.elromex.ui.truth.VerifyTruthActivityInjector;
import cn.com.elromex.ui.truth.contract.VerifyTruthContract;
import cn.com.elromex.ui.truth.model.VerifyTruthModel;
import cn.com.elromex.ui.truth.presenter.PresenterFactory;
import cn.com.elromex.ui.truth.presenter.PresenterInjector;
import cn.com.elromex.ui.truth.presenter.VerifyTruthPresenter;
import cn.com.elromex.ui.truth.view.ModuleProvidesFactory;
import cn.com.elromex.ui.truth.view.VerifyTruthViewHelper;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VerifyTruthComponent implements VerifyTruthComponent2 {
  private ComponentProvider appComponent;
  private Provider<VerifyTruthContract.View2> viewProvider;

  private VerifyTruthComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private VerifyTruthPresenter createPresenter() {
    // The presenter is constructed with the view only; its model is set afterwards by
    // injectPresenter, so verifyTruthModel stays null until that call returns.
    return injectPresenter(PresenterFactory.newInstance(viewProvider.get()));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck caches the first result, so module.getContractView is called at most once per
    // component.
    this.viewProvider = dagger.internal.DoubleCheck.provider(ModuleProvidesFactory.create(builder.module));
  }

  public VerifyTruthModel getRepository() {
    // A null from getComponent raises a NullPointerException with this message instead of building
    // a model around null.
    return new VerifyTruthModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(VerifyTruthActivity activity) {
    injectActivity(activity);
  }

  private VerifyTruthPresenter injectPresenter(VerifyTruthPresenter instance) {
    PresenterInjector.injectRepository(instance, getRepository());
    return instance;
  }

  private VerifyTruthActivity injectActivity(VerifyTruthActivity instance) {
    VerifyTruthActivityInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private VerifyTruthViewHelper module;

    private ComponentProvider appComponent;

    private Builder() {
    }

    public VerifyTruthComponent2 build() {
      if (module == null) {
        throw new IllegalStateException(VerifyTruthViewHelper.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new VerifyTruthComponent(this);
    }

    public Builder setModule(VerifyTruthViewHelper module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
