/*
 * Wires a RejectReasonActivity by hand. inject builds a presenter around the view the module
 * provides, gives it a new RejectReasonRepository wrapping the app component's getComponent
 * result, and stores the presenter in the activity. The Builder needs both the module and the
 * component provider before build, or build throws. Each inject call makes a new presenter and a
 * new repository, while the view is made once per component and then reused.
 */
package cn.com.elromex.ui.signer.reject.navigation;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.signer.reject.RejectReasonActivity;
import cn.com.elromex.ui.signer.reject.RejectReasonActivityInjector;
import cn.com.elromex.ui.signer.reject.contract.RejectReasonContract;
import cn.com.elromex.ui.signer.reject.model.RejectReasonRepository;
import cn.com.elromex.ui.signer.reject.presenter.RejectReasonPresenter;
import cn.com.elromex.ui.signer.reject.presenter.RejectReasonPresenterFactory;
import cn.com.elromex.ui.signer.reject.presenter.RejectReasonPresenterInjector;
import cn.com.elromex.ui.signer.reject.viewholder.RejectReasonModule;
import cn.com.elromex.ui.signer.reject.viewholder.RejectReasonViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRejectReasonComponent implements RejectReasonComponent {
  private ComponentProvider appComponent;

  private Provider<RejectReasonContract.RejectReasonView> viewProvider;

  private DaggerRejectReasonComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter is built with only its view; injectPresenter sets its repository afterwards.
   */
  private RejectReasonPresenter createPresenter() {
    return injectPresenter(
        RejectReasonPresenterFactory.createWithView(viewProvider.get()));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck caches the first view it gets, so the module's provideView runs at most once and
    // every presenter from this component gets the same view.
    this.viewProvider = DoubleCheck.provider(RejectReasonViewFactory.create(builder.rejectReasonModule));
  }

  /**
   * Builds a new repository on every call and throws NullPointerException if the app component
   * returns null.
   */
  public RejectReasonRepository getRepository() {
    return new RejectReasonRepository(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(RejectReasonActivity activity) {
    injectActivity(activity);
  }

  /**
   * The repository is set after construction, so the presenter's constructor cannot see it.
   */
  private RejectReasonPresenter injectPresenter(RejectReasonPresenter instance) {
    RejectReasonPresenterInjector.injectRepository(instance, getRepository());
    return instance;
  }

  private RejectReasonActivity injectActivity(RejectReasonActivity instance) {
    RejectReasonActivityInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private RejectReasonModule rejectReasonModule;

    private ComponentProvider appComponent;

    private Builder() {
    }

    /**
     * Both setters reject null, so these checks fail only when a setter was never called.
     */
    public RejectReasonComponent build() {
      if (rejectReasonModule == null) {
        throw new IllegalStateException(RejectReasonModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerRejectReasonComponent(this);
    }

    public Builder rejectReasonModule(RejectReasonModule rejectReasonModule) {
      this.rejectReasonModule = Preconditions.checkNotNull(rejectReasonModule);
      return this;
    }

    public Builder componentProvider(ComponentProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
