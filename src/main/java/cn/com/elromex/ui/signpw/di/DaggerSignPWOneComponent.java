/*
 * Wires SignPWOneActivity. A Builder collects a SignPWOneViewHolder and a ComponentProvider. After
 * build() checks both, inject(SignPWOneActivity) makes a SignPWOnePresenter from the holder's
 * view, gives it a new VerifyModel through SignerPresenterInjector, and sets it on the activity
 * through SignPWOneActivityInjector. The view passes through a caching provider and is fetched
 * once per component. VerifyModel and presenter are built anew on every inject.
 */
package cn.com.elromex.ui.signpw.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.signpw.SignPWOneActivity;
import cn.com.elromex.ui.signpw.SignPWOneActivityInjector;
import cn.com.elromex.ui.signpw.contract.SignPWOneContract;
import cn.com.elromex.ui.signpw.inject.SignPWOnePresenter;
import cn.com.elromex.ui.signpw.inject.SignerPresenterFactory;
import cn.com.elromex.ui.signpw.inject.SignerPresenterInjector;
import cn.com.elromex.ui.signpw.model.VerifyModel;
import cn.com.elromex.ui.signpw.module.SignPWOneViewHolder;
import cn.com.elromex.ui.signpw.module.SignerPresenterProvideFactory;

/**
 * Dagger2 组件
 */

public final class DaggerSignPWOneComponent implements SignPWOneInjector {
    private ComponentProvider appComponent;

    private javax.inject.Provider<SignPWOneContract.View> viewProvider;

    private DaggerSignPWOneComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;

        // DoubleCheck stores the first view SignerPresenterProvideFactory yields, and all later
        // presenters from this component reuse it.
        this.viewProvider = dagger.internal.DoubleCheck.provider(SignerPresenterProvideFactory.create(builder.viewHolder));
    }

    /**
     * Builds a fresh VerifyModel per call from appComponent.getComponent(). A null from that call
     * throws NullPointerException rather than creating a model around null.
     */
    public VerifyModel createModel() {
        return new VerifyModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only the cached view goes into the constructor. The VerifyModel is attached afterwards in
     * injectPresenter.
     */
    private SignPWOnePresenter createPresenter() {
        return injectPresenter(
                SignerPresenterFactory.newInstance(viewProvider.get()));
    }

    @Override
    public void inject(SignPWOneActivity activity) {
        injectActivity(activity);
    }

    private SignPWOnePresenter injectPresenter(SignPWOnePresenter instance) {
        SignerPresenterInjector.injectModel(instance, createModel());
        return instance;
    }

    private SignPWOneActivity injectActivity(SignPWOneActivity instance) {
        // Each call assigns a newly built presenter, replacing any the activity held before.
        SignPWOneActivityInjector.setPresenter(instance, createPresenter());
        return instance;
    }

    public static final class Builder {
        private SignPWOneViewHolder viewHolder;
        private ComponentProvider appComponent;

        private Builder() {
        }

        /**
         * viewHolder is checked first, then appComponent. Either missing one stops build() with
         * IllegalStateException naming its type.
         */
        public SignPWOneInjector build() {
            if (viewHolder == null) {
                throw new IllegalStateException(SignPWOneViewHolder.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new DaggerSignPWOneComponent(this);
        }

        public Builder viewHolder(SignPWOneViewHolder viewHolder) {
            // A null argument throws NullPointerException immediately. That leaves build()'s
            // checks to catch only setters that were skipped.
            this.viewHolder = dagger.internal.Preconditions.checkNotNull(viewHolder);
            return this;
        }

        public Builder appComponent(ComponentProvider appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
