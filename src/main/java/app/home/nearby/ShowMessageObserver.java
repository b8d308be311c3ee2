package app.home.nearby;

import java.util.Objects;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.groups.places.EventLogger;
import io.reactivex.functions.Consumer;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rx consumer that logs a contact-accepted event for each non-blank message sent to the hi-people
 * fragment.
 */
public final class ShowMessageObserver implements Consumer<String> {

    public final HiPeopleFragment fragment;

    public ShowMessageObserver(HiPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(String message) {
        // This local variable hides the field of the same name but refers to the same fragment.
        Fragment fragment = this.fragment;
        // Empty or whitespace-only strings are skipped, so no event is logged for them; a null
        // message throws in isBlank.
        if (!StringsKt.isBlank(message)) {
            EventLogger logger = EventLogger.INSTANCE;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Logging needs an attached fragment, because requireContext throws once it is
            // detached. The message is the accepted person's id.
            logger.logContactAccepted(context, message);
        }
    }
}
