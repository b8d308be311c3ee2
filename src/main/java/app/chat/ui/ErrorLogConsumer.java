package app.chat.ui;

import android.util.Log;

import j.a.b0.Consumer;

/**
 * A shared, stateless handler that prints the stack trace and logs the localized message, or
 * "null" when there is none.
 */
public final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        ChatFragment.Companion companion = ChatFragment.Companion;
        error.printStackTrace();
        Log.e("sd", String.valueOf(error.getLocalizedMessage()));
    }
}
