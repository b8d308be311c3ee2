/*
 * Dismisses the rating dialog, then, if a target fragment is set, delivers request code 3 with
 * result 0 (the value of Activity.RESULT_CANCELED) and no Intent.
 */
package app.rating;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class RatingsDismissClickListener implements View.OnClickListener {
  public final RatingDialogFragment fragment;

  @Override
  public final void onClick(View view) {
    fragment.dismiss();
    // The target is read after dismiss(), whereas the feedback listener reports before dismissing.
    final Fragment targetFragment = fragment.getTargetFragment();
    if (targetFragment != null) {
      targetFragment.onActivityResult(3, 0, null);
    }
  }

  public RatingsDismissClickListener(RatingDialogFragment fragment) {
    this.fragment = fragment;
  }
}
