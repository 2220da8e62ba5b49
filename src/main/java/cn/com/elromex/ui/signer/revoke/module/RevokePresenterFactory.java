package cn.com.elromex.ui.signer.revoke.module;

import cn.com.elromex.ui.signer.revoke.contract.RevokeReasonContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RevokeReasonModule's view as a RevokeReasonContract.RevokeReasonView. Each get()
 * reads the module anew and keeps no copy.
 */
public final class RevokePresenterFactory implements Factory<RevokeReasonContract.RevokeReasonView> {
    private final RevokeReasonModule module;

    @Override
    public RevokeReasonContract.RevokeReasonView get() {
        return providePresenter();
    }

    public RevokePresenterFactory(RevokeReasonModule module) {
        this.module = module;
    }

    /**
     * 作废的视图
     */
    public RevokeReasonContract.RevokeReasonView providePresenter() {
        return provideInstance(module);
    }

    public static RevokeReasonContract.RevokeReasonView provideInstance(RevokeReasonModule module) {
        return providePresenterProxy(module);
    }

    /**
     * 作废的视图
     */
    public static RevokeReasonContract.RevokeReasonView providePresenterProxy(RevokeReasonModule module) {
        // A null view from the module throws a NullPointerException here instead of reaching the
        // caller.
        return Preconditions.checkNotNull(
                module.getView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RevokePresenterFactory create(RevokeReasonModule module) {
        return new RevokePresenterFactory(module);
    }
}
