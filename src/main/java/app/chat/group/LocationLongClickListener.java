/*
 * Map long-press listener that forwards the press to the chat container inside the item's included
 * layout. performLongClick runs that container's own long-click handling.
 */
package app.chat.group;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.tordatix.helium.R;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class LocationLongClickListener implements GoogleMap.OnMapLongClickListener {
    public final View itemView;

    @Override
    public final void onMapLongClick(LatLng latLng) {
        View view = this.itemView;
        Objects.requireNonNull(view, "$itemView");
        // Both lookups assume include_layout and chatContainer exist in this item view; if either
        // is missing, findViewById returns null and this line throws.
        view.findViewById(R.id.include_layout).findViewById(R.id.chatContainer).performLongClick();
    }

    public LocationLongClickListener(View itemView) {
        this.itemView = itemView;
    }
}
