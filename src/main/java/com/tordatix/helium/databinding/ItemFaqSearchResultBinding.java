/*
 * Binds the item_faq_search_result row, a single question, exposing its one text view as a typed
 * field. inflate builds the row and passes its root to bind. bind looks up tvQuestion and throws
 * at once when it is absent. getRoot returns the ConstraintLayout the row was bound from.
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
 * Binding for item_faq_search_result: one final field per view the layout gives an id.
 */
public final class ItemFaqSearchResultBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatTextView tvQuestion;

  public ItemFaqSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by the addView that
    // follows, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_faq_search_result, parent, false);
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
  public static ItemFaqSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a ConstraintLayout root; tvQuestion is found
      // anywhere below it, not just among direct children.
      return new ItemFaqSearchResultBinding((ConstraintLayout) rootView, tvQuestion);
    }
    // Only reached via the break, with id still equal to R.id.tvQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
