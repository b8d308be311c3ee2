package app.home.nearby;

import java.util.Objects;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;

/**
 * Receives the map snapshot and swaps it in for the live map of the holder passed in.
 */
public final class LocationBitmapCallback implements GoogleMap.SnapshotReadyCallback {

    public final app.home.nearby.HiPeopleAdapter.HiViewHolder.MapChatViewHolder owner;

    public LocationBitmapCallback(app.home.nearby.HiPeopleAdapter.HiViewHolder.MapChatViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onSnapshotReady(Bitmap bitmap) {
        app.home.nearby.HiPeopleAdapter.HiViewHolder.MapChatViewHolder owner = this.owner;
        Objects.requireNonNull(owner, "this$0");
        owner.getBinding().imageView.setImageBitmap(bitmap);
        // 8 is View.GONE: the live map gives way to its snapshot and stops taking up layout space.
        owner.getBinding().mapView.setVisibility(8);
    }
}
