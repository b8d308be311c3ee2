/*
 * Consumer of SeekingEvent. It shows the chosen genders on the form, then stores them on the
 * register user and revalidates.
 */
package app.register;

import android.content.Context;
import android.graphics.Typeface;

import com.tordatix.helium.R;

import app.event.model.SeekingEvent;
import app.groups.places.GenderLabels;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class SeekingConsumer implements Consumer<Object> {
    public final RegisterFragment fragment;
    @Override
    public final void accept(Object it) {
        RegisterFragment fragment = this.fragment;
        SeekingEvent seekingEvent = (SeekingEvent)it;
        RegisterFragment.Companion companion = RegisterFragment.Companion;
        Context context = fragment.getContext();
        Unit unit = null;
        // A missing context, as when the fragment is detached, and a missing label from
        // GenderLabels both lead to the plain seeking prompt below.
        String label = context == null ? null : GenderLabels.getGenderLabel(context, seekingEvent.getSeekingGenders());
        if (label != null) {
            fragment.getBinding().txtSeeking.setTypeface(Typeface.DEFAULT_BOLD);
            fragment.getBinding().txtSeeking.setText(label);
            unit = Unit.INSTANCE;
        }
        // unit stays null exactly when no label was shown, which marks the fallback case.
        if (unit == null) {
            fragment.getBinding().txtSeeking.setText((CharSequence)fragment.getString(R.string.seeking));
            fragment.getBinding().txtSeeking.setTypeface(Typeface.DEFAULT);
        }
        // The genders are saved and the inputs revalidated in both cases, even when only the
        // default text is shown.
        fragment.register.setSeeking(seekingEvent.getSeekingGenders());
        fragment.getViewModel().validateInputs(fragment.register);
    }
    public SeekingConsumer(RegisterFragment fragment) {
        this.fragment = fragment;
    }
}
