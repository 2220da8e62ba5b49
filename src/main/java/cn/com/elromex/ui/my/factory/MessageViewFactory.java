/*
 * Yields a MessageView obtained from a MessageCenterViewAccessor. get(), provideModule and
 * provideNonNull share one code path, so a null view is handled the same way whichever one is
 * called.
 */
package cn.com.elromex.ui.my.factory;

import cn.com.elromex.ui.my.contract.MessageContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageViewFactory implements Factory<MessageContract.MessageView> {
    /**
     * The source of the view, stored once by the constructor.
     */
    private final MessageCenterViewAccessor module;

    @Override
    public MessageContract.MessageView get() {
        return provideModule(this.module);
    }

    public MessageViewFactory(MessageCenterViewAccessor messageCenterViewAccessor) {
        this.module = messageCenterViewAccessor;
    }

    public static MessageContract.MessageView provideModule(MessageCenterViewAccessor messageCenterViewAccessor) {
        return provideNonNull(messageCenterViewAccessor);
    }

    /**
     * Creates the factory without touching the accessor. A null accessor is accepted here and
     * fails only when get() first runs.
     */
    public static MessageViewFactory create(MessageCenterViewAccessor messageCenterViewAccessor) {
        return new MessageViewFactory(messageCenterViewAccessor);
    }

    /**
     * A null from provideView() is not passed on; NullPointerException with this message is thrown
     * instead.
     */
    public static MessageContract.MessageView provideNonNull(MessageCenterViewAccessor messageCenterViewAccessor) {
        return Preconditions.checkNotNull(messageCenterViewAccessor.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
