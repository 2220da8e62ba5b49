/*
 * Wires a RejectSignActivity by hand. inject builds a presenter around the module's view, sets a
 * new RejectSignRepository on it that wraps the app component's getComponent result, and stores
 * that presenter in the activity. build throws unless both the module and the component provider
 * were given to the Builder. A new presenter and a new repository come from each inject call, but
 * the view is made once and shared.
 */
package cn.com.elromex.ui.signer.reject.navigation;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.signer.reject.RejectSignActivity;
import cn.com.elromex.ui.signer.reject.RejectSignActivityInjector;
import cn.com.elromex.ui.signer.reject.contract.RejectSignContract;
import cn.com.elromex.ui.signer.reject.model.RejectSignRepository;
import cn.com.elromex.ui.signer.reject.presenter.RejectSignPresenter;
import cn.com.elromex.ui.signer.reject.presenter.RejectSignPresenterFactory;
import cn.com.elromex.ui.signer.reject.presenter.RejectSignPresenterInjector;
import cn.com.elromex.ui.signer.reject.viewholder.RejectSignModule;
import cn.com.elromex.ui.signer.reject.viewholder.RejectSignViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRejectSignComponent implements RejectSignComponent {
  private ComponentProvider appComponent;

  private Provider<RejectSignContract.RejectSignView> viewProvider;

  private DaggerRejectSignComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the view goes into the constructor; the repository is added by injectPresenter.
   */
  private RejectSignPresenter createPresenter() {
    return injectPresenter(
        RejectSignPresenterFactory.createWithView(viewProvider.get()));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // Wrapping the factory in DoubleCheck makes the module's provideView run once, and every later
    // presenter reuses that view.
    this.viewProvider = DoubleCheck.provider(RejectSignViewFactory.create(builder.rejectSignModule));
  }

  /**
   * Returns a new repository each time; a null from the app component causes a
   * NullPointerException.
   */
  public RejectSignRepository getRepository() {
    return new RejectSignRepository(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(RejectSignActivity activity) {
    injectActivity(activity);
  }

  /**
   * Injection happens after the constructor has run, so the repository is unset while the
   * presenter is being constructed.
   */
  private RejectSignPresenter injectPresenter(RejectSignPresenter instance) {
    RejectSignPresenterInjector.injectRepository(instance, getRepository());
    return instance;
  }

  private RejectSignActivity injectActivity(RejectSignActivity instance) {
    RejectSignActivityInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private RejectSignModule rejectSignModule;

    private ComponentProvider appComponent;

    private Builder() {
    }

    /**
     * The setters already refuse null, so a missing value here means the setter was never called.
     */
    public RejectSignComponent build() {
      if (rejectSignModule == null) {
        throw new IllegalStateException(RejectSignModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerRejectSignComponent(this);
    }

    public Builder rejectSignModule(RejectSignModule rejectSignModule) {
      this.rejectSignModule = Preconditions.checkNotNull(rejectSignModule);
      return this;
    }

    public Builder componentProvider(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
