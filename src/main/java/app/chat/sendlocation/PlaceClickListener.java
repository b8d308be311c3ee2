package app.chat.sendlocation;

import android.view.View;

import com.tordatix.helium.datamodel.Place;

import m.r.b.l_2;
import m.r.c.k_2;

public final class PlaceClickListener implements View.OnClickListener {
  public final l_2 $callback;
  public final Place $item;

  public PlaceClickListener(l_2 callback, Place place) {
    this.$callback = callback;
    this.$item = place;
  }

  @Override
  public final void onClick(View view) {
    // The place is captured when the listener is built, not read from the view at click time. A
    // null callback makes the click do nothing.
    l_2 $callback = this.$callback;
    Place $item = this.$item;
    k_2.e($item, "$item");
    if ($callback != null) {
      $callback.k($item);
    }
  }
}
