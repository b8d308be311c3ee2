package app.home.nearby;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.groups.places.EventLogger;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ShowMessageObserver implements Consumer<String> {

    public final HiPeopleFragment fragment;

    public ShowMessageObserver(HiPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(String message) {
        Fragment fragment = this.fragment;
        // Blank and whitespace-only messages are ignored.
        if (!StringsKt.isBlank(message)) {
            // Lazily create the shared instance
            EventLogger logger = EventLogger.instance;
            if (logger == null) {
                logger = new EventLogger();
                EventLogger.instance = logger;
            }
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Logging needs an attached fragment, because requireContext throws once it is
            // detached. The logger is created only for non-blank messages.
            logger.log(context, message);
        }
    }
}
