/*
 * Supplies the CompactView owned by a FillInfoViewProvider module to Dagger. A call runs get(),
 * then provide(), then checkNotNull(), and that last method reads module.getView() and rejects
 * null.
 */
package cn.com.elromex.ui.signer.fill.factory;

import cn.com.elromex.ui.signer.fill.contract.CompactContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFillDialogFactory implements Factory<CompactContract.CompactView> {
    private final FillInfoViewProvider module;

    public ProvideFillDialogFactory(FillInfoViewProvider module) {
        this.module = module;
    }

    @Override
    public CompactContract.CompactView get() {
        return provide(module);
    }

    public static CompactContract.CompactView provide(FillInfoViewProvider module) {
        return checkNotNull(module);
    }

    /**
     * Static way to build the factory; the module passed here is the only state the factory keeps.
     */
    public static ProvideFillDialogFactory create(FillInfoViewProvider module) {
        return new ProvideFillDialogFactory(module);
    }

    public static CompactContract.CompactView checkNotNull(FillInfoViewProvider module) {
        // A null module throws here when it is dereferenced, before the null-view check is
        // reached.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
