/*
 * Consumer that logs each non-blank deep link string as an event through the shared EventLogger,
 * using the held chat fragment's context.
 */
package app.chat.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.groups.places.EventLogger;
import io.reactivex.functions.Consumer;
import kotlin.text.StringsKt;

public final class DeepLinkConsumer
        implements Consumer {
    public final ChatFragment fragment;

    public DeepLinkConsumer(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public void accept(Object object) {
        Fragment fragment = this.fragment;
        String deepLink = (String)object;
        if (!StringsKt.isBlank(deepLink)) {
            EventLogger eventLogger = EventLogger.instance;
            // The shared logger is created on first use and stored in the static field, so later
            // links reuse the same instance.
            if (eventLogger == null) {
                eventLogger = new EventLogger();
                EventLogger.instance = eventLogger;
            }
            Context context = fragment.requireContext();
            eventLogger.logEvent(context, deepLink);
        }
    }
}
