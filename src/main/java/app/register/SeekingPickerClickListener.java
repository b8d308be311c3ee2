package app.register;

import android.view.View;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * Opens the seeking picker under the tag "seeking", starting from the current selection.
 */
public final class SeekingPickerClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    public SeekingPickerClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        RegisterFragment fragment = this.fragment;

        fragment.getBinding().acetName.clearFocus();

        // Default value is empty string
        String seeking = fragment.register.getSeeking();
        if (seeking == null) {
            seeking = "";
        }

        // Creates a new instance of SeekingPickerDialog and passes the "type_index" value to it as an argument
        SeekingPickerDialog seekingDialog = new SeekingPickerDialog();
        // The "type_index" key carries the seeking string itself, empty when unset. The picker
        // always starts with extra input collapsed.
        seekingDialog.setArguments(BundleKt.bundleOf(new Pair[]{
                new Pair<>("type_index", seeking),
                new Pair<>("extra-input-is-expanded", Boolean.FALSE)
        }));

        seekingDialog.show(fragment.getParentFragmentManager(), "seeking");
    }

}
