/*
 * Builds the objects for the transfer-sign screen. A Builder takes a TransferViewWrapper and a
 * ComponentProvider, and build() checks that both are set. The component then serves
 * inject(TransferSignActivity). Injection creates a TransferPresenter from the view the wrapper
 * supplies, sets a TransferModel and an AddSignerModel on it, and hands it to the activity through
 * TransferActivityInjector. The view lookup is cached once per component, but models and
 * presenters are created new on each call.
 */
package cn.com.elromex.ui.signer.transfer.di;

import cn.com.elromex.base.component.ComponentProvider;
import cn.com.elromex.ui.signer.signer.model.AddSignerModel;
import cn.com.elromex.ui.signer.transfer.TransferSignActivity;
import cn.com.elromex.ui.signer.transfer.TransferActivityInjector;
import cn.com.elromex.ui.signer.transfer.contract.TransferContract;
import cn.com.elromex.ui.signer.transfer.model.TransferModel;
import cn.com.elromex.ui.signer.transfer.inject.TransferPresenter;
import cn.com.elromex.ui.signer.transfer.inject.TransferSignInjector;
import cn.com.elromex.ui.signer.transfer.inject.TransferSignMembersInjector_Factory;
import cn.com.elromex.ui.signer.transfer.module.TransferSignActivityModule_ProvideFactory;
import cn.com.elromex.ui.signer.transfer.module.TransferViewWrapper;

/**
 * Dagger2 组件
 */

public final class DaggerTransferSignComponent implements cn.com.elromex.ui.signer.transfer.di.TransferSignInjector {
    private ComponentProvider appComponent;

    private javax.inject.Provider<TransferContract.View2> viewProvider;

    private DaggerTransferSignComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;

        // DoubleCheck memoizes the factory, so TransferViewWrapper.getView() is reached only on
        // the first get(). Every presenter from this component shares that view. A null view makes
        // that first get() throw NullPointerException.
        this.viewProvider = dagger.internal.DoubleCheck.provider(TransferSignActivityModule_ProvideFactory.create(builder.transferModule));
    }

    /**
     * Builds a new TransferModel on every call from appComponent.getComponent(). If that call
     * returns null, it throws NullPointerException with the message below instead of passing null
     * into the model.
     */
    public TransferModel transferModel() {
        return new TransferModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private AddSignerModel addSignerModel() {
        return new AddSignerModel(dagger.internal.Preconditions.checkNotNull(appComponent.getComponent(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter's constructor receives only the cached view. Its two model fields stay unset
     * until injectPresenter fills them.
     */
    private TransferPresenter transferPresenter() {
        return injectPresenter(
                TransferSignMembersInjector_Factory.newInstance(viewProvider.get()));
    }

    @Override
    public void inject(TransferSignActivity activity) {
        injectActivity(activity);
    }

    private TransferPresenter injectPresenter(TransferPresenter instance) {
        // TransferSignInjector here is the imported inject-package class that writes the
        // presenter's fields. It is not the di-package interface this component implements,
        // although the two share a simple name.
        TransferSignInjector.injectTransferModel(instance, transferModel());
        TransferSignInjector.injectAddSignerModel(instance, addSignerModel());
        return instance;
    }

    private TransferSignActivity injectActivity(TransferSignActivity instance) {
        // Each inject call yields a new presenter with new models. Injecting the same activity
        // twice therefore replaces the presenter it got first.
        TransferActivityInjector.setActivityEntry(instance, transferPresenter());
        return instance;
    }

    public static final class Builder {
        private TransferViewWrapper transferModule;
        private ComponentProvider appComponent;

        private Builder() {
        }

        /**
         * Both setters must be called before build(). A missing one is reported as
         * IllegalStateException naming its type, and the wrapper is checked first.
         */
        public cn.com.elromex.ui.signer.transfer.di.TransferSignInjector build() {
            if (transferModule == null) {
                throw new IllegalStateException(TransferViewWrapper.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
            }
            return new DaggerTransferSignComponent(this);
        }

        /**
         * Null is rejected at once with NullPointerException, so the null checks in build() only
         * catch a setter that was never called.
         */
        public Builder transferViewWrapper(TransferViewWrapper transferModule) {
            this.transferModule = dagger.internal.Preconditions.checkNotNull(transferModule);
            return this;
        }

        public Builder componentProvider(ComponentProvider appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
