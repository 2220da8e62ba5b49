/*
 * Hands the PackageListView of a PackageListViewProvider module to Dagger. get() delegates to
 * provide(), and provide() to checkNotNull(), so the null check applies whichever entry point is
 * used.
 */
package cn.com.elromex.ui.signer.fill.factory;

import cn.com.elromex.ui.signer.fill.contract.PackageListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFillTaskFactory implements Factory<PackageListContract.PackageListView> {
    /**
     * Queried on each get(); the view is never stored in the factory.
     */
    private final PackageListViewProvider module;

    public ProvideFillTaskFactory(PackageListViewProvider module) {
        this.module = module;
    }

    @Override
    public PackageListContract.PackageListView get() {
        return provide(module);
    }

    public static PackageListContract.PackageListView provide(PackageListViewProvider module) {
        return checkNotNull(module);
    }

    public static ProvideFillTaskFactory create(PackageListViewProvider module) {
        return new ProvideFillTaskFactory(module);
    }

    public static PackageListContract.PackageListView checkNotNull(PackageListViewProvider module) {
        // Returns a non-null view as it is; a null view throws with this message.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
