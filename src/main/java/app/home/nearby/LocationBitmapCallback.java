package app.home.nearby;

import android.graphics.Bitmap;

import b.k.a.e.i.GoogleMap;
import m.r.c.Intrinsics;

/**
 * Receives the map snapshot and swaps it in for the loading view of the holder passed in.
 */
public final class LocationBitmapCallback implements GoogleMap.SnapshotReadyCallback {

    public final app.home.nearby.HiPeopleAdapter.HiViewHolder.MapChatViewHolder owner;

    public LocationBitmapCallback(app.home.nearby.HiPeopleAdapter.HiViewHolder.MapChatViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onSnapshotReady(Bitmap bitmap) {
        app.home.nearby.HiPeopleAdapter.HiViewHolder.MapChatViewHolder owner = this.owner;
        Intrinsics.e(owner, "this$0");
        owner.binding.mapImage.setImageBitmap(bitmap);
        // 8 is View.GONE, so the loading view stops taking up layout space.
        owner.binding.mapLoadingView.setVisibility(8);
    }
}
