/*
 * Turns a MsgDetailViewAccessor into a Factory for MessageDetailView. Each get() triggers a fresh
 * provideView() call, since this class keeps no cached view. A null result becomes a
 * NullPointerException rather than reaching the caller.
 */
package cn.com.elromex.ui.my.factory;

import cn.com.elromex.ui.my.contract.MessageDetailContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageDetailViewFactory implements Factory<MessageDetailContract.MessageDetailView> {
    /**
     * Final, so the accessor bound at construction stays in place for the life of the factory.
     */
    private final MsgDetailViewAccessor module;

    @Override
    public MessageDetailContract.MessageDetailView get() {
        return provideModule(this.module);
    }

    public MessageDetailViewFactory(MsgDetailViewAccessor msgDetailViewAccessor) {
        this.module = msgDetailViewAccessor;
    }

    public static MessageDetailContract.MessageDetailView provideModule(MsgDetailViewAccessor msgDetailViewAccessor) {
        return provideNonNull(msgDetailViewAccessor);
    }

    /**
     * Equivalent to the constructor, and neither one calls the accessor. A null accessor is
     * accepted here and only fails later, when get() calls provideView() on it.
     */
    public static MessageDetailViewFactory create(MsgDetailViewAccessor msgDetailViewAccessor) {
        return new MessageDetailViewFactory(msgDetailViewAccessor);
    }

    /**
     * Null is refused: if provideView() returns null, this raises NullPointerException with the
     * message given, and a null accessor raises it earlier.
     */
    public static MessageDetailContract.MessageDetailView provideNonNull(MsgDetailViewAccessor msgDetailViewAccessor) {
        return Preconditions.checkNotNull(msgDetailViewAccessor.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
