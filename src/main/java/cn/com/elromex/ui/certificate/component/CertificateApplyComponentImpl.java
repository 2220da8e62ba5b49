/*
 * Wires a CertificateApplyActivity to a new CertificatePresenter. The nested builder collects a
 * view module and an app component, and the constructor stores a lazily cached view provider. Each
 * inject call then builds a presenter around that view, fills it with two freshly made models, and
 * hands it to the activity through its static injector. Both builder setters must be called before
 * build; otherwise build throws IllegalStateException.
 */
package cn.com.elromex.ui.certificate.component;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.certificate.CertificateApplyActivity;
import cn.com.elromex.ui.certificate.model.CertificateOrderModel;
import cn.com.elromex.ui.certificate.model.CertificateUploadModel;
import cn.com.elromex.ui.certificate.contract.CertificateContract;
import cn.com.elromex.ui.certificate.factory.CertificateApplyPresenterFactory;
import cn.com.elromex.ui.certificate.factory.CertificateViewProvider;
import cn.com.elromex.ui.certificate.presenter.CertificatePresenter;
import cn.com.elromex.ui.certificate.presenter.CertificatePresenterFactory;
import cn.com.elromex.ui.certificate.presenter.CertificatePresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CertificateApplyComponentImpl implements CertificateApplyInjector {
    /**
     * Read again each time a model is built, so every model wraps whatever getComponent() returns
     * at that moment.
     */
    private ComponentProvider appComponent;

    /**
     * DoubleCheck memoizes the first view, so every presenter this component creates shares that
     * one view instance.
     */
    private Provider<CertificateContract.View2> viewProvider;

    private CertificateApplyComponentImpl(CertificateApplyComponentBuilder builder) {

        initialize(builder);

    }

    public static CertificateApplyComponentBuilder builder(){
        return new CertificateApplyComponentBuilder();
    }

    private CertificateUploadModel provideCertificateService() {
        // Returns a new upload model on each call; a null from getComponent() raises
        // NullPointerException with this message instead of reaching the model.
        return new CertificateUploadModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
    }

    private CertificatePresenter providePresenter() {
        // The first call runs the module's getView; later calls reuse the cached view but still
        // create a new presenter.
        return injectPresenter(CertificatePresenterFactory.newInstance(viewProvider.get()));
    }

    private void initialize(final CertificateApplyComponentBuilder builder) {
       this.appComponent = builder.appComponent;

       // Nothing is asked of the module here; the factory runs only when viewProvider.get() is
       // first called during inject.
       this.viewProvider =  DoubleCheck.provider(CertificateApplyPresenterFactory.create(builder.module));
    }

    /**
     * Unlike the upload model's method this one is public, and it too builds a new order model on
     * every call rather than returning a shared one.
     */
    public CertificateOrderModel getRepository() {
        return new CertificateOrderModel(Preconditions.checkNotNull(appComponent.getComponent(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(CertificateApplyActivity certificateApplyActivity) {
        injectActivity(certificateApplyActivity);
    }

    private CertificatePresenter injectPresenter(CertificatePresenter instance) {
        // The upload model goes in as repository and the order model as manager; both are new per
        // presenter, so two inject calls yield presenters with separate models.
        CertificatePresenterInjector.setRepository(instance, provideCertificateService());
        CertificatePresenterInjector.setManager(instance,getRepository());
        return instance;
    }

    private CertificateApplyActivity injectActivity(CertificateApplyActivity instance) {
        // providePresenter completes injectPresenter before returning, so the activity only ever
        // receives a presenter with both models already set.
        cn.com.elromex.ui.certificate.CertificateApplyInjector.injectPresenter(instance,providePresenter());
        return instance;
    }


    public static final class CertificateApplyComponentBuilder {
        private CertificateViewProvider module;

        private ComponentProvider appComponent;

        private CertificateApplyComponentBuilder() {
        }

        public CertificateApplyInjector build() {
            // Module is checked first, so when neither setter was called the message names
            // CertificateViewProvider.
            if (module == null) {
                throw new IllegalStateException(CertificateViewProvider.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new CertificateApplyComponentImpl(this);
        }

        public CertificateApplyComponentBuilder setModule(CertificateViewProvider module) {
            // A null argument fails here with NullPointerException, so build's checks only catch
            // setters that were never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }


        public CertificateApplyComponentBuilder setAppComponent(ComponentProvider appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
