/*
 * Ends the location screen with the chosen place. The selected value is cast to Place, logged, and
 * put in a result intent under the key extra-result-selected-place. The host activity then
 * finishes with that result.
 */
package app.chat.sendlocation;

import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;
import com.tordatix.helium.datamodel.Place;

public final class SelectedPlaceCallback
        implements Consumer {

    @Override
    public final void accept(Object selected) {
        Place place = (Place) selected;
        Log.d(fragment.getSimpleName(), "takeSelectedLocation() -> place = " + place);
        Activity activity = fragment.requireActivity();
        Intent intent = new Intent();
        intent.putExtra("extra-result-selected-place", place);
        // -1 is Activity.RESULT_OK. The result must be set before finish so it goes back with the
        // closing activity.
        activity.setResult(-1, intent);
        activity.finish();
    }

    public final SendLocationFragment fragment;

    public SelectedPlaceCallback(final SendLocationFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
