/*
 * Wires CouponListActivity for injection. inject() builds a new CouponPresenter from the view
 * cached in viewProvider, sets a newly built CouponModel on it, and stores that presenter in the
 * activity's presenter field. The view comes from the CouponViewCaster module, and the model's
 * constructor argument from the ComponentProvider's getComponent(); both are given to the Builder,
 * whose build() refuses to run until each has been set. Each inject call makes a fresh presenter
 * and model, while the view is reused across calls.
 */
package cn.com.elromex.ui.coupon.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.coupon.CouponListActivity;
import cn.com.elromex.ui.coupon.CouponListActivityInjector;
import cn.com.elromex.ui.coupon.contract.CouponContract;
import cn.com.elromex.ui.coupon.model.CouponModel;
import cn.com.elromex.ui.coupon.presenter.CouponPresenter;
import cn.com.elromex.ui.coupon.presenter.CouponPresenterFactory;
import cn.com.elromex.ui.coupon.presenter.CouponPresenterInjector;
import cn.com.elromex.ui.coupon.provider.CouponViewCaster;
import cn.com.elromex.ui.coupon.provider.ProvidesCouponViewFactory;

public final class DaggerCouponComponent implements CouponComponent {
  private ComponentProvider baseComponent;
  private javax.inject.Provider<CouponContract.View> viewProvider;

  private DaggerCouponComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates the presenter from the cached view, then sets its CouponModel before handing it back,
   * so callers receive it with both in place.
   */
  private CouponPresenter getCouponPresenter() {
    return injectCouponPresenter(CouponPresenterFactory.createPresenter(viewProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.baseComponent = builder.appComponent;
    // DoubleCheck keeps the first view it gets, so every presenter from this component shares one
    // CouponContract.View.
    this.viewProvider = dagger.internal.DoubleCheck.provider(ProvidesCouponViewFactory.create(builder.module));
  }

  /**
   * Builds a new CouponModel on each call; a null from getComponent() makes checkNotNull throw
   * NullPointerException with this message.
   */
  public CouponModel getCouponModel() {
    return new CouponModel(dagger.internal.Preconditions.checkNotNull(baseComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each injection puts a new presenter into the activity, so injecting the same activity twice
   * replaces its earlier presenter.
   */
  private CouponListActivity injectActivity(CouponListActivity instance) {
    CouponListActivityInjector.injectPresenter(instance, getCouponPresenter());
    return instance;
  }

  private CouponPresenter injectCouponPresenter(CouponPresenter instance) {
    CouponPresenterInjector.injectModel(instance, getCouponModel());
    return instance;
  }

  @Override
  public void inject(CouponListActivity activity) {
    injectActivity(activity);
  }


  public static final class Builder {
    private CouponViewCaster module;
    private ComponentProvider appComponent;

    private Builder() {
    }

    /**
     * Both checks run before the constructor, so initialize never reads a null module or
     * appComponent from the Builder.
     */
    public CouponComponent build() {
      if (module == null) {
        throw new IllegalStateException(CouponViewCaster.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponComponent(this);
    }

    public Builder module(CouponViewCaster module) {
      // Passing null throws NullPointerException at once, so a null setter call fails here instead
      // of surfacing later at build().
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }


    public Builder appComponent(ComponentProvider appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
