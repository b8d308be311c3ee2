/*
 * Handles a failed location settings check for the emitter opened by LocationUpdatesSubscriber.
 * Every failure prints its stack trace, and only ApiException failures are examined further, by
 * status code. Code 6 with a resolvable exception starts the system resolution flow under request
 * code 68, so its outcome arrives as an activity result rather than through the emitter. Code 8502
 * emits false. Other codes and non-API exceptions emit nothing and leave the emitter open.
 */
package app.chat.sendlocation;

import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import com.google.android.gms.tasks.OnFailureListener;

import android.content.IntentSender;

import io.reactivex.ObservableEmitter;


public final class LocationSettingsFailureListener implements OnFailureListener {
  public final SendLocationFragment fragment;
  /**
   * Emitter of the Observable created for this check. This listener only ever calls onNext on it,
   * never onComplete or onError.
   */
  public final ObservableEmitter<Boolean> $e;

  public LocationSettingsFailureListener(SendLocationFragment sendLocationFragment, ObservableEmitter<Boolean> emitter) {
    this.fragment = sendLocationFragment;
    this.$e = emitter;
  }

  @Override
  public final void onFailure(Exception err) {
    SendLocationFragment this$0 = this.fragment;
    ObservableEmitter<Boolean> $e = this.$e;
    err.printStackTrace();
    if (err instanceof ApiException) {
      Log.e(this$0.getSimpleName(), "LocationServices.getSettingsClient -> err.statusCode = " + Integer.valueOf(((ApiException) err).getStatusCode()));
      switch (((ApiException) err).getStatusCode()) {
        case 6: // LocationSettingsStatusCodes.RESOLUTION_REQUIRED
          String tag = this$0.getSimpleName();
          Log.e(tag, "LocationServices.getSettingsClient -> LocationSettingsStatusCodes.RESOLUTION_REQUIRED = " + (err instanceof ResolvableApiException ? (ResolvableApiException) err : null));
          ResolvableApiException resErr = err instanceof ResolvableApiException ? (ResolvableApiException) err : null;
          if (resErr != null) {
            // shows the resolution dialog; 68 is the request code checked in onActivityResult()
            try {
              resErr.startResolutionForResult(this$0.requireActivity(), 68);
            } catch (IntentSender.SendIntentException sendErr) {
              sendErr.printStackTrace();
            }
            return;
          }
          return;
        case 8502: // LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE
          // Emits false because the settings cannot be changed.
          Log.e(this$0.getSimpleName(), "LocationServices.getSettingsClient -> LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE");
          $e.onNext(Boolean.FALSE);
          return;
      }
    }
  }
}
