/*
 * Wires SignPWActivity. A Builder takes a SignPWViewHolder and a ComponentProvider, and build()
 * checks both. inject(SignPWActivity) creates a SignPWPresenter from the holder's view, sets a new
 * SignPWModel on it through SignerInjector, and stores it on the activity through
 * SignPWActivityInjector. The view is resolved once per component by a caching provider, while
 * model and presenter are new on every inject.
 */
package cn.com.elromex.ui.signpw.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.signpw.SignPWActivity;
import cn.com.elromex.ui.signpw.SignPWActivityInjector;
import cn.com.elromex.ui.signpw.contract.SignPWContract;
import cn.com.elromex.ui.signpw.inject.SignPWPresenter;
import cn.com.elromex.ui.signpw.inject.SignerFactory;
import cn.com.elromex.ui.signpw.inject.SignerInjector;
import cn.com.elromex.ui.signpw.model.SignPWModel;
import cn.com.elromex.ui.signpw.module.SignPWViewHolder;
import cn.com.elromex.ui.signpw.module.SignerProvideFactory;

/**
 * Dagger2 组件
 */

public final class DaggerSignPWComponent implements SignPWInjector {
    private ComponentProvider appComponent;

    private javax.inject.Provider<SignPWContract.View> viewProvider;

    private DaggerSignPWComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;

        // DoubleCheck keeps the first view SignerProvideFactory returns, so every presenter from
        // this component shares it.
        this.viewProvider = dagger.internal.DoubleCheck.provider(SignerProvideFactory.create(builder.viewHolder));
    }

    /**
     * Public and uncached: each call wraps the current appComponent.getComponent() in a new
     * SignPWModel. A null result throws NullPointerException with the message below.
     */
    public SignPWModel createModel() {
        return new SignPWModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Constructs the presenter with the view only. injectPresenter then sets the model, so the
     * model is not yet available inside the presenter's constructor.
     */
    private SignPWPresenter createPresenter() {
        return injectPresenter(
                SignerFactory.newInstance(viewProvider.get()));
    }

    @Override
    public void inject(SignPWActivity activity) {
        injectActivity(activity);
    }

    private SignPWPresenter injectPresenter(SignPWPresenter instance) {
        SignerInjector.injectModel(instance, createModel());
        return instance;
    }

    private SignPWActivity injectActivity(SignPWActivity instance) {
        // A repeated inject replaces the activity's presenter with a freshly built one.
        SignPWActivityInjector.setPresenter(instance, createPresenter());
        return instance;
    }

    public static final class Builder {
        private SignPWViewHolder viewHolder;
        private ComponentProvider appComponent;

        private Builder() {
        }

        /**
         * viewHolder is checked before appComponent. The IllegalStateException message names
         * whichever type is missing first.
         */
        public SignPWInjector build() {
            if (viewHolder == null) {
                throw new IllegalStateException(SignPWViewHolder.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new DaggerSignPWComponent(this);
        }

        public Builder viewHolder(SignPWViewHolder viewHolder) {
            // Null is rejected here with NullPointerException, so build() only sees null for a
            // setter that was never called.
            this.viewHolder = dagger.internal.Preconditions.checkNotNull(viewHolder);
            return this;
        }

        public Builder appComponent(ComponentProvider appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
