package app.chat.sendlocation;

import android.content.Context;

import b.k.a.e.d.k.a;

import com.google.android.gms.location.LocationRequest;
import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

import j.a.o_2;
import j.a.p_2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;

import m.r.c.k_2;

/**
 * Starts a location settings check for each subscription. Success and failure are reported through
 * emitter e.
 */
public final class LocationUpdatesSubscriber implements p_2 {
  public final SendLocationFragment fragment;

  public LocationUpdatesSubscriber(SendLocationFragment sendLocationFragment) {
    this.fragment = sendLocationFragment;
  }

  @Override
  public final void a(o_2 e) {
    SendLocationFragment this$0 = this.fragment;
    m.u.f_2<Object>[] properties = SendLocationFragment.delegatedProperties;
    k_2.e(this$0, "this$0");
    k_2.e(e, "e");
    // Uses a LocationRequest with default settings. Only this request is included in the settings
    // check.
    LocationRequest locationRequest = new LocationRequest();
    ArrayList<LocationRequest> requests = new ArrayList<>();
    requests.add(locationRequest);
    // location settings request with "always show" enabled
    b.k.a.e.h.d_2 settingsRequest = new b.k.a.e.h.d_2(requests, true, false, null);
    // Throws IllegalStateException if the fragment is not attached when subscribed.
    Context context = this$0.requireContext();
    a.g_2<b.k.a.e.g.h.q_2> clientKey = b.k.a.e.h.c.a;
    b.k.a.e.d.k.c settingsClient = new b.k.a.e.h.h_2(context);
    b.k.a.e.g.h.x settingsApi = b.k.a.e.h.c.d;
    b.k.a.e.d.k.d_2 apiClient = settingsClient.g;
    Objects.requireNonNull(settingsApi);
    b.k.a.e.n.j_2 task = b.k.a.e.d.m.t.a(apiClient.h(new b.k.a.e.g.h.y(apiClient, settingsRequest)), new b.k.a.e.h.e_2());
    LocationSettingsSuccessListener successListener = new LocationSettingsSuccessListener(this$0, e);
    b.k.a.e.n.j0 taskImpl = (b.k.a.e.n.j0) task;
    Objects.requireNonNull(taskImpl);
    Executor executor = b.k.a.e.n.l_2.a;
    // Both listeners run on the same executor. The failure listener handles only some outcomes, so
    // a check can end without any emission.
    taskImpl.g(executor, successListener);
    taskImpl.e(executor, new LocationSettingsFailureListener(this$0, e));
  }
}
