/*
 * Click listener that passes a fixed Place to an optional callback. The callback always receives
 * the Place given at construction, whichever view was clicked, and a null callback makes clicks do
 * nothing.
 */
package app.chat.sendlocation;

import android.view.View;

import com.tordatix.helium.datamodel.Place;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceClickListener implements View.OnClickListener {
  public final Function1<Place, Unit> $callback;
  public final Place $item;

  public PlaceClickListener(Function1<Place, Unit> callback, Place place) {
    this.$callback = callback;
    this.$item = place;
  }

  @Override
  public final void onClick(View view) {
    Function1<Place, Unit> $callback = this.$callback;
    Place $item = this.$item;
    if ($callback != null) {
      $callback.invoke($item);
    }
  }
}
