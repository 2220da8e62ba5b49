/*
 * Wires a SignWriteActivity: build() checks that a SignWriteViewHolder and a ComponentProvider
 * were given, and onActivity() then makes a SignWritePresenter and stores it in the activity. The
 * presenter gets the view from viewProvider plus a SignWriteService and a SignModel, both built
 * fresh for each presenter from appModule.getComponent(). DoubleCheck memoizes the view, so every
 * presenter from one component shares the first view the holder returned.
 */
package cn.com.elromex.ui.signer.signature.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.my.model.SignModel;
import cn.com.elromex.ui.signer.signature.SignWriteActivity;
import cn.com.elromex.ui.signer.signature.SignWriteActivityInjector;
import cn.com.elromex.ui.signer.signature.contract.SignWriteContract;
import cn.com.elromex.ui.signer.signature.model.SignWriteService;
import cn.com.elromex.ui.signer.signature.injection.SignWritePresenter;
import cn.com.elromex.ui.signer.signature.injection.SignWritePresenterFactory;
import cn.com.elromex.ui.signer.signature.injection.SignWritePresenterInjector;
import cn.com.elromex.ui.signer.signature.module.SignWriteViewFactory;
import cn.com.elromex.ui.signer.signature.module.SignWriteViewHolder;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @see SignWriteCallback
 */
public final class DaggerSignWriteComponent implements SignWriteCallback {
    /**
     * Wrapped in DoubleCheck in initialize(), so the holder's view is read on first use and reused
     * afterwards.
     */
    private Provider<SignWriteContract.View2> viewProvider;

    private ComponentProvider appModule;

    private DaggerSignWriteComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Builds a new SignModel on each call. A null from appModule.getComponent() raises a
     * NullPointerException with the given message instead of reaching the model.
     */
    private SignModel getSignModel() {
        return new SignModel(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the presenter from the view, then fills signService and createSignModel before returning
     * it.
     */
    private SignWritePresenter presenter() {
        return injectPresenter(SignWritePresenterFactory.presenterOf(viewProvider.get()));
    }

    private void initialize(final Builder builder) {
        this.appModule = builder.appModule;
        // Only the view goes through a provider. The service and SignModel are built directly in
        // getRepository() and getSignModel().
        this.viewProvider = dagger.internal.DoubleCheck.provider(SignWriteViewFactory.create(builder.signModule));
    }

    /**
     * Public and uncached: each call constructs another SignWriteService around the app component,
     * with the same null check as getSignModel().
     */
    public SignWriteService getRepository() {
        return new SignWriteService(Preconditions.checkNotNull(appModule.getComponent(), "Cannot return null from a non-@Nullable component method"));
    }


    @Override
    public void onActivity(SignWriteActivity signWriteActivity) {
        injectMembers(signWriteActivity);
    }

    /**
     * Sets signService before createSignModel. Both are written after construction, so the
     * presenter's constructor sees neither.
     */
    private SignWritePresenter injectPresenter(SignWritePresenter instance) {
        SignWritePresenterInjector.injectModel(instance, getRepository());
        SignWritePresenterInjector.injectCreateSignModel(instance, getSignModel());
        return instance;
    }

    private SignWriteActivity injectMembers(SignWriteActivity signWriteActivity) {
        // Each onActivity() call builds a new presenter and overwrites the activity's presenter
        // field.
        SignWriteActivityInjector.injectPresenter(signWriteActivity, presenter());
        return signWriteActivity;
    }

    public static final class Builder {
        private SignWriteViewHolder signModule;

        private ComponentProvider appModule;

        private Builder() {
        }

        public SignWriteCallback build() {
            // Both modules are required. A missing one stops build() with an IllegalStateException
            // naming its class, before any component exists.
            if (signModule == null) {
                throw new IllegalStateException(SignWriteViewHolder.class.getCanonicalName()
                        + " must be set");
            }
            if (appModule == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerSignWriteComponent(this);
        }

        /**
         * SignWriteViewHolder 必须提供 SignWriteContract.View2 的实例
         */
        public Builder signWriteViewHolder(SignWriteViewHolder module) {
            // A null holder is rejected here, so it fails at this setter rather than at build().
            this.signModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder componentProvider(ComponentProvider module) {
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
