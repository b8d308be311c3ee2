package app.home.nearby;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.tordatix.helium.datamodel.ChatMessage;

import java.util.Objects;

import b.k.a.e.i.GoogleMap;
import b.k.a.e.i.OnMapReadyCallback;
import b.k.a.e.i.g_2;
import b.k.a.e.i.m_2;
import m.r.c.Intrinsics;

/**
 * Centers a map on a chat's shared location, places a marker there and requests a snapshot for the
 * holder's image.
 */
public final class LocationMapCallback implements OnMapReadyCallback {

    public final ChatMessage chat;

    public final app.home.nearby.HiPeopleAdapter.HiViewHolder.MapChatViewHolder owner;

    public LocationMapCallback(ChatMessage chat, app.home.nearby.HiPeopleAdapter.HiViewHolder.MapChatViewHolder owner) {
        this.chat = chat;
        this.owner = owner;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        ChatMessage chat = this.chat;
        app.home.nearby.HiPeopleAdapter.HiViewHolder.MapChatViewHolder owner = this.owner;
        Intrinsics.e(chat, "$chat");
        Intrinsics.e(owner, "this$0");
        Double latitude = chat.getBody().getLatitude();
        Double longitude = chat.getBody().getLongitude();
        // A null latitude or longitude becomes 0.0 on its own, so a half-filled body still yields
        // a LatLng.
        LatLng it = new LatLng(latitude == null ? 0.0d : latitude.doubleValue(), longitude == null ? 0.0d : longitude.doubleValue());
        googleMap.c(b.k.a.e.c.a.J(it));
        // The marker and the call above both use the same LatLng.
        b.k.a.e.i.i.c markerOptions = new b.k.a.e.i.i.c();
        markerOptions.R0(it);
        googleMap.a(markerOptions);
        g_2 settings = googleMap.b();
        Objects.requireNonNull(settings);
        try {
            settings.a.N(false);
            // The bitmap from this callback ends up in owner's mapImage.
            LocationBitmapCallback callback = new LocationBitmapCallback(owner);
            try {
                googleMap.a.v0(new m_2(callback), null);
            } catch (RemoteException e) {
                // RemoteException is checked, so both calls rethrow it wrapped as the unchecked
                // RuntimeRemoteException.
                throw new RuntimeRemoteException(e);
            }
        } catch (RemoteException e4) {
            throw new RuntimeRemoteException(e4);
        }
    }
}
