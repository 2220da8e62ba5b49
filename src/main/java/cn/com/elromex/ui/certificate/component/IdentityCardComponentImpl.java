/*
 * Connects an IdentityCardActivity to a freshly built IdentityPresenter. A builder takes an
 * IdentityViewProvider and an app component. Construction stores a view provider that caches its
 * first result, and each inject creates a presenter from that view and gives it an upload model
 * and an order model before passing it to the activity's static injector. build refuses to run
 * unless both inputs were set.
 */
package cn.com.elromex.ui.certificate.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.certificate.IdentityCardActivity;
import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.certificate.model.CertificateUploadModel;
import cn.com.elromex.ui.certificate.contract.IdentityContract;
import cn.com.elromex.ui.certificate.factory.IdentityCardPresenterFactory;
import cn.com.elromex.ui.certificate.factory.IdentityViewProvider;
import cn.com.elromex.ui.certificate.presenter.CertificateSecondPresenterFactory;
import cn.com.elromex.ui.certificate.presenter.CertificateSecondPresenterInjector;
import cn.com.elromex.ui.certificate.presenter.IdentityPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IdentityCardComponentImpl implements IdentityCardInjector {
    /**
     * Queried anew whenever either model is created, not captured once at build time.
     */
    private ComponentProvider appComponent;

    /**
     * Wrapped so the module's getView runs at most once; all presenters from this component get
     * the same view object.
     */
    private Provider<IdentityContract.View2> viewProvider;

    private IdentityCardComponentImpl(IdentityCardComponentBuilder builder) {

        initialize(builder);

    }
    public static IdentityCardComponentBuilder builder(){
        return new IdentityCardComponentBuilder();
    }

    private CertificateUploadModel provideCertificateService() {
        // Each call yields a new upload model; a null component triggers NullPointerException with
        // the given message.
        return new CertificateUploadModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
    }
    private CertificateOrderModel provideRepository() {
        // Same pattern for the order model, again one new instance per call.
        return new CertificateOrderModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
    }
    private IdentityPresenter providePresenter() {
        // On the first inject this pulls the view from the module; afterward the cached view is
        // reused while the presenter itself is always new.
        return injectPresenter(CertificateSecondPresenterFactory.newInstance(viewProvider.get()));
    }

    private void initialize(final IdentityCardComponentBuilder builder) {
       this.appComponent = builder.appComponent;

       // DoubleCheck defers the factory until the first get, so the module is not touched during
       // construction.
       this.viewProvider =  DoubleCheck.provider(IdentityCardPresenterFactory.create(builder.module));
    }

    @Override
    public void inject(IdentityCardActivity identityCardActivity) {
        injectActivity(identityCardActivity);
    }


    private IdentityPresenter injectPresenter(IdentityPresenter instance) {
        // The upload model becomes the repository and the order model the manager, each built
        // fresh for this presenter.
        CertificateSecondPresenterInjector.setRepository(instance, provideCertificateService());
        CertificateSecondPresenterInjector.setManager(instance, provideRepository());
        return instance;
    }

    private IdentityCardActivity injectActivity(IdentityCardActivity instance) {
        // The presenter is fully populated before the activity's injector sees it.
        cn.com.elromex.ui.certificate.IdentityCardInjector.injectPresenter(instance,providePresenter());
        return instance;
    }


    public static final class IdentityCardComponentBuilder {
        private IdentityViewProvider module;

        private ComponentProvider appComponent;

        private IdentityCardComponentBuilder() {
        }

        public IdentityCardInjector build() {
            // Module is tested before the app component, so with both unset the error mentions
            // IdentityViewProvider.
            if (module == null) {
                throw new IllegalStateException(IdentityViewProvider.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new IdentityCardComponentImpl(this);
        }

        public IdentityCardComponentBuilder setModule(IdentityViewProvider module) {
            // Null is rejected immediately with NullPointerException rather than deferred to
            // build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public IdentityCardComponentBuilder setAppComponent(ComponentProvider appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}
