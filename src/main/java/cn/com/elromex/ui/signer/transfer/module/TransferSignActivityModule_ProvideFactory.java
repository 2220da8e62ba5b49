package cn.com.elromex.ui.signer.transfer.module;

import cn.com.elromex.ui.signer.transfer.contract.TransferContract;
import dagger.a.d_2;

/**
 * dagger Factory 对象
 */

public final class TransferSignActivityModule_ProvideFactory implements dagger.a.b_2<TransferContract.View2> {
    private final TransferViewWrapper module;

    public TransferSignActivityModule_ProvideFactory(TransferViewWrapper module) {
        this.module = module;
    }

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
        // The view is read from the wrapper on every call, not stored by this factory.
        return d_2.a(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
