/*
 * Closes the searching dialog on click without delivering any result to a target fragment.
 */
package app.search.listeners;

import android.view.View;

public final class SearchDismissClickListener implements View.OnClickListener {
  public final SearchingDialogFragment fragment;

  @Override
  public final void onClick(View view) {
    fragment.dismiss();
  }

  public SearchDismissClickListener(SearchingDialogFragment fragment) {
    this.fragment = fragment;
  }
}
