/*
 * Runs a location settings check each time the Observable built by LocationSettingsCheckMapper is
 * subscribed. It wraps one LocationRequest in a settings request and checks it with the settings
 * client for the fragment's context. Success and failure listeners both report to the same
 * emitter, and both run on the main thread. subscribe returns before the task completes, so
 * results arrive later.
 */
package app.chat.sendlocation;

import android.content.Context;


import com.google.android.gms.location.LocationRequest;
import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;


public final class LocationUpdatesSubscriber implements ObservableOnSubscribe<Boolean> {
  public final SendLocationFragment fragment;

  public LocationUpdatesSubscriber(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final void subscribe(ObservableEmitter<Boolean> e) {
    SendLocationFragment this$0 = this.fragment;
    // No priority or interval is set on this request, so the check uses its default values.
    LocationRequest locationRequest = new LocationRequest();
    ArrayList<LocationRequest> requests = new ArrayList<>();
    requests.add(locationRequest);
    // location settings request with "always show" enabled
    LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
        .addAllLocationRequests(requests)
        .setAlwaysShow(true)
        .build();
    Context context = this$0.requireContext();
    Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(context).checkLocationSettings(settingsRequest);
    LocationSettingsCallback successListener = new LocationSettingsCallback(this$0, e);
    // Main-thread delivery lets the listeners touch views and start the resolution screen through
    // requireActivity.
    Executor executor = TaskExecutors.MAIN_THREAD;
    task.addOnSuccessListener(executor, successListener);
    task.addOnFailureListener(executor, new LocationSettingsFailureListener(this$0, e));
  }
}
