/*
 * Accepts the search dialog by sending request code 22, result -1 and an Intent whose int extra
 * "task" is 21 to the target fragment, if set, then dismisses it.
 */
package app.search.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class SearchAcceptClickListener implements View.OnClickListener {
  public final SearchingDialogFragment fragment;

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent();
    // Only this extra tells the result apart from the cancel listener's, which shares code 22 and
    // result -1.
    intent.putExtra("task", 21);
    final Fragment targetFragment = fragment.getTargetFragment();
    if (targetFragment != null) {
      targetFragment.onActivityResult(22, -1, intent);
    }
    fragment.dismiss();
  }

  public SearchAcceptClickListener(SearchingDialogFragment fragment) {
    this.fragment = fragment;
  }
}
