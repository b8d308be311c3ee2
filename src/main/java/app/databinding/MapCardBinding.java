/*
 * Holds a map card made of a FrameLayout root, an image view and a Google Maps MapView, stored as
 * public fields.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.tordatix.helium.contact.utils.ClipRectangleGroupView;

public final class MapCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final MapView mapView;

    /**
     * iconClipCircleView is accepted but not stored; only rootView, imageView and mapView are
     * kept.
     */
    public MapCardBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull ClipRectangleGroupView iconClipCircleView,
            @NonNull MapView mapView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.mapView = mapView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
