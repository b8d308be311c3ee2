/*
 * Sends the dialog's own target request code, result -1 (the value of Activity.RESULT_OK) and an
 * empty Intent to the target fragment, if set, then dismisses the dialog.
 */
package app.rating;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class RatingsFeedbackClickListener implements View.OnClickListener {
  public final RatingDialogFragment fragment;

  @Override
  public final void onClick(View view) {
    final Fragment targetFragment = fragment.getTargetFragment();
    if (targetFragment != null) {
      // The Intent has no extras, so the receiver can rely only on the codes.
      targetFragment.onActivityResult(fragment.getTargetRequestCode(), -1, new Intent());
    }
    fragment.dismiss();
  }

  public RatingsFeedbackClickListener(RatingDialogFragment fragment) {
    this.fragment = fragment;
  }
}
