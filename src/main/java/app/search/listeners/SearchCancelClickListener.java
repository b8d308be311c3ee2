/*
 * Cancels the search dialog by the same route as the accept listener, but with task extra 20; the
 * result code is still -1, so receivers must read the extra.
 */
package app.search.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class SearchCancelClickListener implements View.OnClickListener {
  public final SearchingDialogFragment fragment;

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent();
    intent.putExtra("task", 20);
    final Fragment targetFragment = fragment.getTargetFragment();
    if (targetFragment != null) {
      targetFragment.onActivityResult(22, -1, intent);
    }
    fragment.dismiss();
  }

  public SearchCancelClickListener(SearchingDialogFragment fragment) {
    this.fragment = fragment;
  }
}
