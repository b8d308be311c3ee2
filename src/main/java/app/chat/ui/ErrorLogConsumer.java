/*
 * Stateless shared error subscriber that prints the stack trace and logs the localized message
 * under tag "sd"; String.valueOf turns a null message into "null".
 */
package app.chat.ui;

import io.reactivex.functions.Consumer;

import android.util.Log;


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
