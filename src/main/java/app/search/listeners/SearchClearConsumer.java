/*
 * Clears the search field's inner EditText, then shows the list container when keywords remain and
 * hides it when none do.
 */
package app.search.listeners;

import android.widget.EditText;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

public final class SearchClearConsumer implements Consumer<Object> {
  public final SearchingListFragment fragment;

  @Override
  public final void accept(Object value) {
    ((EditText) fragment.getBinding().searchView.findViewById(R.id.search_src_text))
            .setText("");
    // XOR with true negates isEmpty, so empty keywords give 8 (View.GONE) and any keyword gives 0
    // (View.VISIBLE).
    fragment.getBinding().listContainer.setVisibility((fragment.getKeywords().isEmpty() ^ true) ?
            0 : 8);
  }

  public SearchClearConsumer(SearchingListFragment fragment) {
    this.fragment = fragment;
  }
}
