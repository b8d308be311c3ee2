package app.groups.places;

import android.util.Log;

import com.google.android.gms.common.api.ApiException;

import b.k.a.e.n.f_2;
import m.r.c.k_2;

public final class PlaceNotFoundLogger implements f_2 {

    public static final PlaceNotFoundLogger instance;

    static {
        instance = new PlaceNotFoundLogger();
    }

    @Override
    public final void b(Exception exception) {
        k_2.e(exception, "exception");
        if (exception instanceof ApiException) {
            Log.e("GroupsPlacesAPI", k_2.j("Place not found: ", exception.getMessage()));
        }
    }
}
