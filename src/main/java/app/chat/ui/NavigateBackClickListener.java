package app.chat.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import b.k.a.f.a;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back button: reports this chat's peopleId to peopleUpdates, then navigates.
 */
public final class NavigateBackClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public NavigateBackClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        ChatFragment.Companion companion = ChatFragment.Companion;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        // The update is emitted before navigation, while the fragment and its view models are
        // still reachable.
        a.I(chatFragment.getHiPeopleViewModel().peopleUpdates, null, chatFragment.getUserChatViewModel().peopleId, 1, null);
        Intrinsics.checkParameterIsNotNull(chatFragment, "$this$findNavController");
        NavController findNavController = NavHostFragment.findNavController(chatFragment);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        findNavController.g();
    }
}
