/*
 * Gives typed access to the six id'd views of the fragment_my_profile_seeking layout, including a
 * SeekingAgeRangeBar and an AppCompatSeekBar. The inflate overloads create the tree and pass its
 * root to bind. Bind resolves each id and builds the instance only after all six are found. It can
 * also wrap a tree inflated elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;
import com.tordatix.helium.customviews.SeekingAgeRangeBar;

/**
 * Binding for fragment_my_profile_seeking: one final field per view the layout gives an id.
 */
public final class FragmentMyProfileSeekingBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatTextView actvAgeValue;

  public final AppCompatTextView actvDistanceValue;

  public final AppCompatButton btnDone;

  /**
   * Declared as SeekingAgeRangeBar, so the layout must hold that class under seekBarAgeMax or the
   * lookup in bind throws ClassCastException.
   */
  public final SeekingAgeRangeBar seekBarAgeMax;

  public final AppCompatSeekBar seekBarDistance;

  public final AppCompatTextView txtSeeking;

  public FragmentMyProfileSeekingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvAgeValue,
      @NonNull AppCompatTextView actvDistanceValue,
      @NonNull AppCompatButton btnDone,
      @NonNull SeekingAgeRangeBar seekBarAgeMax,
      @NonNull AppCompatSeekBar seekBarDistance,
      @NonNull AppCompatTextView txtSeeking) {
    this.rootView = rootView;
    this.actvAgeValue = actvAgeValue;
    this.actvDistanceValue = actvDistanceValue;
    this.btnDone = btnDone;
    this.seekBarAgeMax = seekBarAgeMax;
    this.seekBarDistance = seekBarDistance;
    this.txtSeeking = txtSeeking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileSeekingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached root whose own layout_ attributes
    // were not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileSeekingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is fixed at false so inflate returns the layout's ConstraintLayout; when asked,
    // attaching is done with addView, so the result is the same either way. A null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_my_profile_seeking, parent, false);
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
  public static FragmentMyProfileSeekingBinding bind(@NonNull View rootView) {
    int id;
    // Locals are filled one by one and the constructor runs only at the end. A null breaks out of
    // the block, and id then still names the view that was not found.
    missingId: {
      id = R.id.actvAgeValue;
      AppCompatTextView actvAgeValue = rootView.findViewById(id);
      if (actvAgeValue == null) {
        break missingId;
      }

      id = R.id.actvDistanceValue;
      AppCompatTextView actvDistanceValue = rootView.findViewById(id);
      if (actvDistanceValue == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatButton btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.seekBarAgeMax;
      SeekingAgeRangeBar seekBarAgeMax = rootView.findViewById(id);
      if (seekBarAgeMax == null) {
        break missingId;
      }

      id = R.id.seekBarDistance;
      AppCompatSeekBar seekBarDistance = rootView.findViewById(id);
      if (seekBarDistance == null) {
        break missingId;
      }

      id = R.id.txtSeeking;
      AppCompatTextView txtSeeking = rootView.findViewById(id);
      if (txtSeeking == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentMyProfileSeekingBinding((ConstraintLayout) rootView, actvAgeValue, actvDistanceValue, btnDone, seekBarAgeMax, seekBarDistance, txtSeeking);
    }
    // Reached only by a break, so id is always the failed lookup's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
