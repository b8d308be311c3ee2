/*
 * Click handler that swaps the chat input bar for the search panel. It shows the panel's content
 * layout, focuses its keyword field and attaches the fragment's adapter to a horizontal results
 * list. It then hides the text input container and the panel view, resets the shared visibility
 * flag to false, and starts a search with an empty query.
 */
package app.chat.group;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class ChatInputOpenListener implements View.OnClickListener {
    public final GroupsChatFragment fragment;

    @Override
    public final void onClick(View view) {
        GroupsChatFragment groupsChatFragment = this.fragment;
        Objects.requireNonNull(groupsChatFragment, "this$0");
        // The focus listener is installed before requestFocus below, so the focus change caused by
        // that call already reaches it.
        groupsChatFragment.getBinding().moreBinding.keywordInput.setOnFocusChangeListener(new GroupFocusChangeListener(groupsChatFragment));
        groupsChatFragment.getBinding().moreBinding.contentLayout.setVisibility(0);
        groupsChatFragment.getBinding().moreBinding.keywordInput.requestFocus();
        RecyclerView recyclerView = groupsChatFragment.getBinding().moreBinding.gifList;
        FragmentActivity activity = groupsChatFragment.getActivity();
        // horizontal list of GIF results
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, 0, false));
        groupsChatFragment.getBinding().moreBinding.gifList.setAdapter(groupsChatFragment.giphyAdapter);
        groupsChatFragment.getBinding().inputBinding.container.setVisibility(8);
        // visibilityState is the same flag that ChatViewClickListener toggles from the add button,
        // so the next add tap starts again from false.
        groupsChatFragment.visibilityState.setValue(Boolean.FALSE);
        groupsChatFragment.getBinding().panelView.setVisibility(8);
        groupsChatFragment.getViewModel().getInputs().searchGiphy("");
    }

    public ChatInputOpenListener(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }
}
