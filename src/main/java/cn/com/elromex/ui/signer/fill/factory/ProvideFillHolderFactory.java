/*
 * Provides the TransferView from a CompanyInfoViewProvider module as a Dagger binding. The static
 * provide() lets callers get the view without a factory instance; get() takes the same path, which
 * ends in a null-checked module.getView().
 */
package cn.com.elromex.ui.signer.fill.factory;

import cn.com.elromex.ui.signer.fill.contract.TransferContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFillHolderFactory implements Factory<TransferContract.TransferView> {
    private final CompanyInfoViewProvider module;

    public ProvideFillHolderFactory(CompanyInfoViewProvider module) {
        this.module = module;
    }


    @Override
    public TransferContract.TransferView get() {
        return provide(module);
    }

    public static TransferContract.TransferView provide(CompanyInfoViewProvider module) {
        return checkNotNull(module);
    }

    /**
     * A null module is stored without complaint and fails only at the first get().
     */
    public static ProvideFillHolderFactory create(CompanyInfoViewProvider module) {
        return new ProvideFillHolderFactory(module);
    }

    public static TransferContract.TransferView checkNotNull(CompanyInfoViewProvider module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
