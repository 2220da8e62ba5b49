/*
 * Supplies the transfer screen's TransferContract.View2 by asking a TransferViewWrapper for its
 * view. It keeps no cache of its own. get(), provideView and provideViewChecked all end in the
 * same null check. create() wraps a module so a caching provider can sit on top.
 */
package cn.com.elromex.ui.signer.transfer.module;

import cn.com.elromex.ui.signer.transfer.contract.TransferContract;
import dagger.internal.Preconditions;

/**
 * dagger Factory 对象
 */

public final class TransferSignActivityModule_ProvideFactory implements dagger.internal.Factory<TransferContract.View2> {
    private final TransferViewWrapper module;

    public TransferSignActivityModule_ProvideFactory(TransferViewWrapper module) {
        this.module = module;
    }

    @Override
    public TransferContract.View2 get() {
        return provideView(module);
    }

    public static TransferContract.View2 provideView(TransferViewWrapper instance) {
        return provideViewChecked(instance);
    }

    public static TransferSignActivityModule_ProvideFactory create(TransferViewWrapper module) {
        return new TransferSignActivityModule_ProvideFactory(module);
    }

    public static TransferContract.View2 provideViewChecked(TransferViewWrapper instance) {
        // A null view throws NullPointerException here, so it never reaches the presenter's
        // constructor.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
