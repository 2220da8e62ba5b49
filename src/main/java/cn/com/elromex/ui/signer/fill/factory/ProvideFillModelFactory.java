package cn.com.elromex.ui.signer.fill.factory;

import cn.com.elromex.ui.signer.fill.contract.BankContract;
import dagger.a.b_2;
import dagger.a.d_2;

/**
 * Supplies the BankView from the BankListViewProvider module, asking the module afresh on each
 * get().
 */
public final class ProvideFillModelFactory implements b_2<BankContract.BankView> {
    private final BankListViewProvider module;

    public ProvideFillModelFactory(BankListViewProvider module) {
        this.module = module;
    }

    public BankContract.BankView get() {
        return provide(module);
    }

    public static BankContract.BankView provide(BankListViewProvider module) {
        return checkNotNull(module);
    }

    public static ProvideFillModelFactory create(BankListViewProvider module) {
        return new ProvideFillModelFactory(module);
    }

    public static BankContract.BankView checkNotNull(BankListViewProvider module) {
        return d_2.a(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * b() only forwards to get(), so both paths yield the same view.
     */
    @Override
    public BankContract.BankView b() {
        return this.get();
    }
}
