package cn.com.elromex.ui.signer.fill.factory;

import cn.com.elromex.ui.signer.fill.contract.CompactContract;
import dagger.a.b_2;
import dagger.a.d_2;

/**
 * Supplies the CompactView from the FillInfoViewProvider module. The module reference is fixed at
 * construction and never replaced.
 */
public final class ProvideFillDialogFactory implements b_2<CompactContract.CompactView> {
    private final FillInfoViewProvider module;

    public ProvideFillDialogFactory(FillInfoViewProvider module) {
        this.module = module;
    }

    public CompactContract.CompactView get() {
        return provide(module);
    }

    public static CompactContract.CompactView provide(FillInfoViewProvider module) {
        return checkNotNull(module);
    }

    public static ProvideFillDialogFactory create(FillInfoViewProvider module) {
        return new ProvideFillDialogFactory(module);
    }

    public static CompactContract.CompactView checkNotNull(FillInfoViewProvider module) {
        // The message passed with getView() forbids a null view from this module.
        return d_2.a(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CompactContract.CompactView b() {
        return this.get();
    }
}
