/*
 * Provides a UserInfoView from a MyViewAccessor through get(), then provideModule, then
 * provideNonNull.
 */
package cn.com.elromex.ui.my.factory;

import cn.com.elromex.ui.my.contract.UserInfoContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoViewFactory implements Factory<UserInfoContract.UserInfoView> {
    /**
     * Final accessor used by every get().
     */
    private final MyViewAccessor module;

    @Override
    public UserInfoContract.UserInfoView get() {
        return provideModule(this.module);
    }

    public UserInfoViewFactory(MyViewAccessor myViewAccessor) {
        this.module = myViewAccessor;
    }

    public static UserInfoContract.UserInfoView provideModule(MyViewAccessor myViewAccessor) {
        return provideNonNull(myViewAccessor);
    }

    public static UserInfoViewFactory create(MyViewAccessor myViewAccessor) {
        return new UserInfoViewFactory(myViewAccessor);
    }

    /**
     * Returns the result of provideView() unchanged when it is non-null, and throws
     * NullPointerException with the message when it is null. A null accessor fails earlier.
     */
    public static UserInfoContract.UserInfoView provideNonNull(MyViewAccessor myViewAccessor) {
        return Preconditions.checkNotNull(myViewAccessor.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
