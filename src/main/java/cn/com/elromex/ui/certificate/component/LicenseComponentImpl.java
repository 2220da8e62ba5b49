/*
 * Builds a LicensePresenter for a LicenseActivity and injects it. A builder holds a
 * LicenseViewProvider and an app component. The component keeps a provider that caches the view
 * after its first lookup. Each inject makes a new presenter around that view, sets new upload and
 * order models on it, and passes it to the activity's static injector. Calling build without
 * either input throws IllegalStateException.
 */
package cn.com.elromex.ui.certificate.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.certificate.LicenseActivity;
import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.certificate.model.CertificateUploadModel;
import cn.com.elromex.ui.certificate.contract.LicenseContract;
import cn.com.elromex.ui.certificate.factory.LicensePresenterFactory;
import cn.com.elromex.ui.certificate.factory.LicenseViewProvider;
import cn.com.elromex.ui.certificate.presenter.CertificateThirdPresenterFactory;
import cn.com.elromex.ui.certificate.presenter.CertificateThirdPresenterInjector;
import cn.com.elromex.ui.certificate.presenter.LicensePresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LicenseComponentImpl implements LicenseInjector {
    /**
     * Consulted on every model creation, so each model wraps the component value current at that
     * time.
     */
    private ComponentProvider appComponent;

    /**
     * Caches the view from the module's first getView call; every presenter built later reuses it.
     */
    private Provider<LicenseContract.View2> viewProvider;

    private LicenseComponentImpl(LicenseComponentBuilder builder){
        initialize(builder);
    }

    public static LicenseComponentBuilder builder(){
        return new LicenseComponentBuilder();
    }

    private CertificateUploadModel provideCertificateService() {
        // Fresh upload model per call; getComponent() returning null ends in NullPointerException
        // with this message.
        return new CertificateUploadModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
    }
    private CertificateOrderModel provideRepository() {
        // Fresh order model per call, with the same null check on the component.
        return new CertificateOrderModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
    }
    private LicensePresenter providePresenter() {
        // The view is fetched once and cached, while the presenter is newly created on every
        // inject.
        return injectPresenter(CertificateThirdPresenterFactory.newInstance(viewProvider.get()));
    }

    private void initialize(final LicenseComponentBuilder builder) {
        this.appComponent = builder.appComponent;
        // The factory runs lazily, on the first get, rather than during construction.
        this.viewProvider = DoubleCheck.provider(LicensePresenterFactory.create(builder.module));
    }

    @Override
    public void inject(LicenseActivity licenseActivity) {
        injectActivity(licenseActivity);
    }

    private LicenseActivity injectActivity(LicenseActivity instance) {
        // providePresenter has already set both models, so the activity gets a ready presenter.
        cn.com.elromex.ui.certificate.LicenseInjector.injectPresenter(instance,providePresenter());
        return instance;
    }
    private LicensePresenter injectPresenter(LicensePresenter instance) {
        // The repository slot receives the upload model and the manager slot the order model, each
        // a new instance.
        CertificateThirdPresenterInjector.setRepository(instance, provideCertificateService());
        CertificateThirdPresenterInjector.setManager(instance, provideRepository());
        return instance;
    }

    public static final class LicenseComponentBuilder {
        private LicenseViewProvider module;

        private ComponentProvider appComponent;

        private LicenseComponentBuilder() {
        }

        public LicenseInjector build() {
            // The module check comes first, so it decides the message when both inputs are absent.
            if (module == null) {
                throw new IllegalStateException(LicenseViewProvider.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new LicenseComponentImpl(this);
        }

        public LicenseComponentBuilder setAppComponent(ComponentProvider appComponent) {
            // Throws NullPointerException on null right away, leaving build to detect only setters
            // that were skipped.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public LicenseComponentBuilder setModule(LicenseViewProvider module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

}
