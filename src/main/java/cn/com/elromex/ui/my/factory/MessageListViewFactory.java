/*
 * Provides a MessageListView from a MessageViewAccessor through the chain get(), then
 * provideModule, then provideNonNull.
 */
package cn.com.elromex.ui.my.factory;

import cn.com.elromex.ui.my.contract.MessageListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageListViewFactory implements Factory<MessageListContract.MessageListView> {
    /**
     * Read on every get() and never reassigned.
     */
    private final MessageViewAccessor module;

    @Override
    public MessageListContract.MessageListView get() {
        return provideModule(this.module);
    }

    public MessageListViewFactory(MessageViewAccessor messageViewAccessor) {
        this.module = messageViewAccessor;
    }

    public static MessageListContract.MessageListView provideModule(MessageViewAccessor messageViewAccessor) {
        return provideNonNull(messageViewAccessor);
    }

    public static MessageListViewFactory create(MessageViewAccessor messageViewAccessor) {
        return new MessageListViewFactory(messageViewAccessor);
    }

    /**
     * Calls provideView() once and passes the result to Dagger's Preconditions.checkNotNull. A
     * non-null view comes back unchanged, and a null one throws NullPointerException with the
     * given message. A null accessor fails before the check.
     */
    public static MessageListContract.MessageListView provideNonNull(MessageViewAccessor messageViewAccessor) {
        return Preconditions.checkNotNull(messageViewAccessor.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
