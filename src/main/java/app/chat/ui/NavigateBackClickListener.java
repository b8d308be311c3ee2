/*
 * Back button for the chat screen. It removes this person from the hi-people list through the view
 * model, then pops one destination off the navigation stack.
 */
package app.chat.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;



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
        Intrinsics.checkParameterIsNotNull(chatFragment, "$this$findNavController");
        // The removal runs before the pop, while this fragment's peopleId is still at hand; the
        // first argument is passed as null.
        chatFragment.getHiPeopleViewModel().getInputs().removeHiPeople(null, chatFragment.peopleId);
        NavController findNavController = NavHostFragment.findNavController(chatFragment);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        findNavController.popBackStack();
    }
}
