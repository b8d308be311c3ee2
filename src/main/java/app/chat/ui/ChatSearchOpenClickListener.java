/*
 * Opens the chat search. It installs a SearchFocusChangeListener on the input, shows the search
 * container and focuses the input, then sets up the results list horizontally on the fragment's
 * searchAdapter. It also hides the input bar and panel and sets the view model's search query to
 * null.
 */
package app.chat.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ChatSearchOpenClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public ChatSearchOpenClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        // Throws if the listener was built with a null fragment.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        ChatFragment.Companion companion = ChatFragment.Companion;
        chatFragment.getBinding().searchLayout.searchInput.setOnFocusChangeListener(new SearchFocusChangeListener(chatFragment));
        chatFragment.getBinding().searchLayout.searchContainer.setVisibility(View.VISIBLE);
        chatFragment.getBinding().searchLayout.searchInput.requestFocus();
        RecyclerView searchResults = chatFragment.getBinding().searchLayout.searchResults;
        // Results scroll horizontally and are not reversed.
        searchResults.setLayoutManager(new LinearLayoutManager(chatFragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        chatFragment.getBinding().searchLayout.searchResults.setAdapter(chatFragment.searchAdapter);
        chatFragment.getBinding().chatInput.inputBar.setVisibility(View.GONE);
        chatFragment.loadingState.j(Boolean.FALSE);
        chatFragment.getBinding().panelView.setVisibility(View.GONE);
        // The query starts as null each time search opens.
        chatFragment.getUserChatViewModel().inputListener.setSearchQuery(null);
    }
}
