/*
 * Maps each socket status event to its connected flag, turning a status stream into a Boolean
 * stream; one shared INSTANCE serves every stream that uses it.
 */
package app.chat.ui;

import app.event.model.SocketStatus;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;


public final class ImageUrlMapper implements Function {
    public static final ImageUrlMapper INSTANCE = new ImageUrlMapper();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        SocketStatus it = (SocketStatus) obj;
        ChatFragment.Companion companion = ChatFragment.Companion;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.isConnected();
    }
}
