package app.chat.ui;

import app.event.model.SocketStatus;

import io.reactivex.functions.Function;


/**
 * Maps each SocketStatus to its isConnected flag. Nothing else is passed on.
 */
public final class ImageUrlMapper implements Function<SocketStatus, Boolean> {
    public static final ImageUrlMapper INSTANCE = new ImageUrlMapper();

    @Override // io.reactivex.functions.Function
    public final Boolean apply(SocketStatus it) {
        return it.isConnected();
    }
}
