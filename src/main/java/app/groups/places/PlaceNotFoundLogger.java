/*
 * Logs failed Places requests, through one shared instance, as place-not-found errors.
 */
package app.groups.places;

import android.util.Log;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

public final class PlaceNotFoundLogger implements OnFailureListener {

    public static final PlaceNotFoundLogger instance;

    static {
        instance = new PlaceNotFoundLogger();
    }

    @Override
    public final void onFailure(Exception exception) {
        Objects.requireNonNull(exception, "exception");
        // Only ApiException failures are logged; any other exception is ignored.
        if (exception instanceof ApiException) {
            Log.e("GroupsPlacesAPI", "Place not found: " + exception.getMessage());
        }
    }
}
