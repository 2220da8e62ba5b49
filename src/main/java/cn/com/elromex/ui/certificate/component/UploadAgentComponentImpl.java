/*
 * Assembles an UpAgentPresenter for an UploadAgentActivity. The builder gathers an
 * UpAgentViewProvider and an app component. Construction stores a provider that caches the view,
 * and each inject builds a new presenter from it, attaches new upload and order models, then hands
 * it to the activity's static injector. Both setters are required before build, which otherwise
 * throws IllegalStateException.
 */
package cn.com.elromex.ui.certificate.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.certificate.UploadAgentActivity;
import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.certificate.model.CertificateUploadModel;
import cn.com.elromex.ui.certificate.contract.UpAgentContract;
import cn.com.elromex.ui.certificate.factory.UploadAgentPresenterFactory;
import cn.com.elromex.ui.certificate.factory.UpAgentViewProvider;
import cn.com.elromex.ui.certificate.presenter.CertificateFourthPresenterFactory;
import cn.com.elromex.ui.certificate.presenter.CertificateFourthPresenterInjector;
import cn.com.elromex.ui.certificate.presenter.UpAgentPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UploadAgentComponentImpl implements UploadAgentInjector {
    /**
     * Re-read for every model built, so models reflect whatever getComponent() returns at
     * creation.
     */
    private ComponentProvider appComponent;

    /**
     * DoubleCheck keeps the first view it obtains, so all presenters from this component share it.
     */
    private Provider<UpAgentContract.View2> viewProvider;

    private UploadAgentComponentImpl(UploadAgentComponentBuilder builder) {

        initialize(builder);

    }

    public static UploadAgentComponentBuilder builder(){
        return new UploadAgentComponentBuilder();
    }

    /**
     * Although named getRepository, this returns a new CertificateUploadModel on each call; a null
     * component causes NullPointerException with the message.
     */
    public CertificateUploadModel getRepository() {
        return new CertificateUploadModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
    }

    private CertificateOrderModel provideCertificateRepository() {
        // Builds a new order model each call, using the same non-null check.
        return new CertificateOrderModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
    }

    private UpAgentPresenter providePresenter() {
        // The first inject triggers the module's getView; later injects reuse that view but still
        // create a new presenter.
        return injectPresenter(CertificateFourthPresenterFactory.newInstance(viewProvider.get()));
    }

    private void initialize(final UploadAgentComponentBuilder builder) {
       this.appComponent = builder.appComponent;

       // The factory is wrapped, not invoked, so the module is first asked during inject.
       this.viewProvider =  DoubleCheck.provider(UploadAgentPresenterFactory.create(builder.module));
    }

    @Override
    public void inject(UploadAgentActivity uploadAgentActivity) {
        injectActivity(uploadAgentActivity);
    }


    private UpAgentPresenter injectPresenter(UpAgentPresenter instance) {
        // The upload model fills the repository slot and the order model the manager slot, both
        // new for each presenter.
        CertificateFourthPresenterInjector.setRepository(instance, getRepository());
        CertificateFourthPresenterInjector.setManager(instance, provideCertificateRepository());
        return instance;
    }

    private UploadAgentActivity injectActivity(UploadAgentActivity instance) {
        // The activity's injector receives a presenter whose models are already in place.
        cn.com.elromex.ui.certificate.UploadAgentInjector.injectPresenter(instance,providePresenter());
        return instance;
    }


    public static final class UploadAgentComponentBuilder {
        private UpAgentViewProvider module;

        private ComponentProvider appComponent;

        private UploadAgentComponentBuilder() {
        }

        public UploadAgentInjector build() {
            // Module is checked before the app component and so names UpAgentViewProvider when
            // both are missing.
            if (module == null) {
                throw new IllegalStateException(UpAgentViewProvider.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new UploadAgentComponentImpl(this);
        }

        public UploadAgentComponentBuilder setAppComponent(ComponentProvider appComponent) {
            // Null fails here with NullPointerException, so build only catches setters never
            // called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public UploadAgentComponentBuilder setModule(UpAgentViewProvider module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
