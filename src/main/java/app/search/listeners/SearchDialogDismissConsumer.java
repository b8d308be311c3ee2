/*
 * Dismisses the search list fragment's dialog whenever the stream emits; the emitted value is
 * ignored, and nothing happens when getDialog() returns null.
 */
package app.search.listeners;

import android.app.Dialog;

import io.reactivex.functions.Consumer;

public final class SearchDialogDismissConsumer implements Consumer<Object> {
  public final SearchingListFragment fragment;

  @Override
  public final void accept(Object value) {
    final Dialog dialog = fragment.getDialog();
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  public SearchDialogDismissConsumer(SearchingListFragment fragment) {
    this.fragment = fragment;
  }
}
