/*
 * Binds the item_loc_search_result row, whose two text views carry a city and a country, to typed
 * fields. inflate creates the row and hands its root to bind. bind resolves tvCity, then
 * tvCountry, and builds the binding only once both exist, so a caller never holds a half-filled
 * instance.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for item_loc_search_result: one final field per view the layout gives an id.
 */
public final class ItemLocSearchResultBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatTextView tvCity;

  public final AppCompatTextView tvCountry;

  public ItemLocSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCity,
      @NonNull AppCompatTextView tvCountry) {
    this.rootView = rootView;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; attaching happens below, and
    // only on request.
    View root = inflater.inflate(R.layout.item_loc_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view by its id. The first one missing aborts with a NullPointerException naming
   * its resource.
   */
  @NonNull
  public static ItemLocSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup; for example, when tvCity is found but tvCountry is not, id
      // equals R.id.tvCountry at the break, and the message names that view.
      id = R.id.tvCity;
      AppCompatTextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      AppCompatTextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      // The cast assumes the row's root is a ConstraintLayout; any other root throws
      // ClassCastException after both lookups pass.
      return new ItemLocSearchResultBinding((ConstraintLayout) rootView, tvCity, tvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
