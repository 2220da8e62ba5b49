/*
 * Supplies a RevokeReasonContract.RevokeReasonView for injection. get(), provideView(),
 * provideInstance() and provideViewProxy() form one chain that ends in module.getView(), and a
 * null result is rejected.
 */
package cn.com.elromex.ui.signer.revoke.module;

import cn.com.elromex.ui.signer.revoke.contract.RevokeReasonContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RevokeReasonView's view as a RevokeReasonContract.RevokeReasonView. Each get()
 * reads the module anew and keeps no copy.
 */
public final class RevokePresenterFactory implements Factory<RevokeReasonContract.RevokeReasonView> {
    private final RevokeReasonView module;

    @Override
    public RevokeReasonContract.RevokeReasonView get() {
        return provideView();
    }

    public RevokePresenterFactory(RevokeReasonView module) {
        this.module = module;
    }

    /**
     * 作废的视图
     */
    public RevokeReasonContract.RevokeReasonView provideView() {
        return provideInstance(module);
    }

    public static RevokeReasonContract.RevokeReasonView provideInstance(RevokeReasonView module) {
        return provideViewProxy(module);
    }

    /**
     * 作废的视图
     */
    public static RevokeReasonContract.RevokeReasonView provideViewProxy(RevokeReasonView module) {
        // Preconditions.checkNotNull throws a NullPointerException carrying this message when
        // getView() returns null, so a missing view fails at the moment it is requested.
        return Preconditions.checkNotNull(
                module.getView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor. The module is not checked here, so a null module fails
     * only on the first get().
     */
    public static RevokePresenterFactory create(RevokeReasonView module) {
        return new RevokePresenterFactory(module);
    }
}
