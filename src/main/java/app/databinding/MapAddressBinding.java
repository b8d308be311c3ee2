/*
 * View binding for a map address card whose root is a clip rectangle group view. bind looks up
 * four required children in turn and returns a binding only when all four are found; otherwise it
 * throws, naming the first missing ID. getRoot hands back the stored root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.tordatix.helium.R;
import com.tordatix.helium.contact.utils.ClipRectangleGroupView;

public final class MapAddressBinding implements ViewBinding {

  private final ClipRectangleGroupView rootView;

  public final AppCompatTextView title;
  public final ConstraintLayout chatContainer;
  public final MapView mapView;
  public final TextView addressText;

  public MapAddressBinding(final ClipRectangleGroupView rootView, final AppCompatTextView title, final ConstraintLayout chatContainer, final MapView mapView, final TextView addressText) {
    this.rootView = rootView;
    this.title = title;
    this.chatContainer = chatContainer;
    this.mapView = mapView;
    this.addressText = addressText;
  }

    public static MapAddressBinding bind(View rootView) {
        // id always holds the ID being looked up, so after a failed lookup it names the missing
        // view.
        int id = R.id.actvTitle;
        AppCompatTextView title = (AppCompatTextView) rootView.findViewById(R.id.actvTitle);
        // Each lookup runs only if the previous one succeeded; for example, with no map view
        // present, id stays R.id.mapView and the address view is never searched.
        if (title != null) {
            id = R.id.chatContainer;
            ConstraintLayout chatContainer = (ConstraintLayout) rootView.findViewById(R.id.chatContainer);
            if (chatContainer != null) {
                id = R.id.mapView;
                MapView mapView = (MapView) rootView.findViewById(R.id.mapView);
                if (mapView != null) {
                    id = R.id.tv_address;
                    TextView addressText = (TextView) rootView.findViewById(R.id.tv_address);
                    if (addressText != null) {
                        // The root cast throws ClassCastException if the layout's root is another
                        // view type.
                        return new MapAddressBinding((ClipRectangleGroupView) rootView, title, chatContainer, mapView, addressText);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

  @Override
  public ClipRectangleGroupView getRoot() {
    return rootView;
  }
}
