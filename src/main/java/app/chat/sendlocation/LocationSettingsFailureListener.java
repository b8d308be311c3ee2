package app.chat.sendlocation;

import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import j.a.o_2;

import m.r.c.k_2;

/**
 * Handles a failed location settings check. For status 6 no value is emitted here. For other
 * status codes, and for errors that are not ApiException, the error is only logged.
 */
public final class LocationSettingsFailureListener implements b.k.a.e.n.f_2 {
  public final SendLocationFragment fragment;
  public final o_2 $e;

  public LocationSettingsFailureListener(SendLocationFragment sendLocationFragment, o_2 emitter) {
    this.fragment = sendLocationFragment;
    this.$e = emitter;
  }

  @Override
  public final void b(Exception err) {
    SendLocationFragment this$0 = this.fragment;
    o_2 $e = this.$e;
    m.u.f_2<Object>[] properties = SendLocationFragment.delegatedProperties;
    k_2.e(this$0, "this$0");
    k_2.e($e, "$e");
    k_2.e(err, "err");
    err.printStackTrace();
    if (err instanceof ApiException) {
      Log.e(this$0.simpleName, k_2.j("LocationServices.getSettingsClient -> err.statusCode = ", Integer.valueOf(((ApiException) err).f.l)));
      switch (((ApiException) err).f.l) {
        case 6: // LocationSettingsStatusCodes.RESOLUTION_REQUIRED
          String tag = this$0.simpleName;
          Log.e(tag, k_2.j("LocationServices.getSettingsClient -> LocationSettingsStatusCodes.RESOLUTION_REQUIRED = ", err instanceof ResolvableApiException ? (ResolvableApiException) err : null));
          // Code 6 without a resolvable exception returns quietly, so no dialog appears and
          // nothing is emitted.
          ResolvableApiException resErr = err instanceof ResolvableApiException ? (ResolvableApiException) err : null;
          if (resErr != null) {
            // shows the resolution dialog; 68 is the request code checked in onActivityResult()
            resErr.a(this$0.requireActivity(), 68);
            return;
          }
          return;
        case 8502: // LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE
          // Emits false because the settings cannot be changed. The cast requires $e to come from
          // the j.a.c0.e.d.h_2 built in LocationSettingsCheckMapper. Any other emitter would throw
          // ClassCastException here.
          Log.e(this$0.simpleName, "LocationServices.getSettingsClient -> LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE");
          ((j.a.c0.e.d.h_2.a) $e).d(Boolean.FALSE);
          return;
      }
    }
  }
}
