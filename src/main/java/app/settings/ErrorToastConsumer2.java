/*
 * Error handler for the blur-settings update stream: it logs the throwable under the fragment's
 * tag and shows a short generic retry toast.
 */
package app.settings;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

public final class ErrorToastConsumer2 implements Consumer {
    public final SettingsFragment fragment;

    public ErrorToastConsumer2(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable) value;
        Log.e(fragment.logTag, "takeErrorUpdateBlurSettings()", error);
        // requireContext throws if the fragment is detached when the error arrives.
        Toast.makeText(fragment.requireContext(), R.string.something_went_wrong_please_try_again, Toast.LENGTH_SHORT).show();
    }
}
