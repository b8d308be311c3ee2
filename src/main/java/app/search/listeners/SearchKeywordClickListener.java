/*
 * Holds one keyword fixed at construction and saves it through the search list fragment each time
 * the bound view is clicked.
 */
package app.search.listeners;

import android.view.View;

public final class SearchKeywordClickListener implements View.OnClickListener {
  public final SearchingListFragment fragment;
  public final String keyword;

  @Override
  public final void onClick(View view) {
    fragment.saveKeyword(keyword);
  }

  public SearchKeywordClickListener(SearchingListFragment fragment, String keyword) {
    this.fragment = fragment;
    this.keyword = keyword;
  }
}
