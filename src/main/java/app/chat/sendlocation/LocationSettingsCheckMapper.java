package app.chat.sendlocation;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import m.r.c.k_2;

/**
 * Turns each incoming item into a new source that runs a location settings check through
 * LocationUpdatesSubscriber. The item's content is never used beyond its check, so every item,
 * even a repeated one, starts another independent check.
 */
public final class LocationSettingsCheckMapper implements j.a.b0.h_2 {
  public final SendLocationFragment fragment;

  public LocationSettingsCheckMapper(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final Object apply(Object o) {
    SendLocationFragment this$0 = this.fragment;
    m.l_2 it = (m.l_2) o;
    m.u.f_2<Object>[] properties = SendLocationFragment.delegatedProperties;
    k_2.e(this$0, "this$0");
    k_2.e(it, "it");
    // The check calls requireContext() and the failure path calls requireActivity(). Both throw
    // IllegalStateException if the fragment is detached when the source is subscribed.
    LocationUpdatesSubscriber subscriber = new LocationUpdatesSubscriber(this$0);
    // LocationSettingsFailureListener casts its emitter to j.a.c0.e.d.h_2.a. The subscriber must
    // therefore always be wrapped this way and never handed a different emitter type.
    j.a.c0.e.d.h_2 create = new j.a.c0.e.d.h_2<>(subscriber);
    k_2.d(create, "create<Boolean> { e ->\n        val locationRequest = LocationRequest.create()\n        val settingsRequest = LocationSettingsRequest.Builder()\n                .addLocationRequest(locationRequest)\n                .setAlwaysShow(true)\n                .build()\n        val client = LocationServices.getSettingsClient(requireContext())\n\n        client.checkLocationSettings(settingsRequest)\n                .addOnSuccessListener { response ->\n                    Log.d(TAG, \"LocationServices.getSettingsClient -> response.locationSettingsStates = ${response.locationSettingsStates}\")\n                    // SUCCESS, Emit [TRUE] if GPS/Location is usable\n                    e.onNext(response.locationSettingsStates.isGpsUsable || response.locationSettingsStates.isLocationUsable)\n                }\n                .addOnFailureListener { err ->\n                    err.printStackTrace()\n\n                    when (err) {\n                        is ApiException -> {\n                            Log.e(TAG, \"LocationServices.getSettingsClient -> err.statusCode = ${err.statusCode}\")\n                            when (err.statusCode) {\n                                // Show the dialog by calling startResolutionForResult(),\n                                // and check the result in onActivityResult().\n                                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {\n                                    Log.e(TAG, \"LocationServices.getSettingsClient -> LocationSettingsStatusCodes.RESOLUTION_REQUIRED = ${(err as? ResolvableApiException)}\")\n                                    (err as? ResolvableApiException)?.let { resErr ->\n                                        resErr.startResolutionForResult(\n                                                requireActivity(),\n                                                REQUEST_CODE_CHECK_LOCATION_SETTINGS\n                                        )\n                                    }\n                                }\n                                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {\n                                    // Location settings are not satisfied. However, we have no way to fix the\n                                    // settings so we won't show the dialog.\n                                    Log.e(TAG, \"LocationServices.getSettingsClient -> LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE\")\n\n\n                                    // FAILED, Emit [FALSE]\n                                    e.onNext(false)\n                                }\n                            }\n                        }\n                    }\n                }\n    }");
    return create;
  }
}
