/*
 * Exposes the PayView behind a UKOrderDetailViewAccessor as a Factory. get() and provideModule
 * both route through provideNonNull, which is where the null check lives.
 */
package cn.com.elromex.ui.my.factory;

import cn.com.elromex.ui.my.contract.PayContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayViewFactory implements Factory<PayContract.PayView> {
    /**
     * Bound by the constructor and never changed. If it is null, get() throws NullPointerException
     * at the provideView() call.
     */
    private final UKOrderDetailViewAccessor module;

    @Override
    public PayContract.PayView get() {
        return provideModule(this.module);
    }

    public PayViewFactory(UKOrderDetailViewAccessor uKOrderDetailViewAccessor) {
        this.module = uKOrderDetailViewAccessor;
    }

    public static PayContract.PayView provideModule(UKOrderDetailViewAccessor uKOrderDetailViewAccessor) {
        return provideNonNull(uKOrderDetailViewAccessor);
    }

    /**
     * Same as calling the constructor directly.
     */
    public static PayViewFactory create(UKOrderDetailViewAccessor uKOrderDetailViewAccessor) {
        return new PayViewFactory(uKOrderDetailViewAccessor);
    }

    /**
     * Throws NullPointerException with the message shown when provideView() returns null.
     */
    public static PayContract.PayView provideNonNull(UKOrderDetailViewAccessor uKOrderDetailViewAccessor) {
        return Preconditions.checkNotNull(uKOrderDetailViewAccessor.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
