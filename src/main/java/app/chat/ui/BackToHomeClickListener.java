/*
 * Takes the user from the chat screen back to the home destination after handing a selection
 * result to the fragment. The result is set through the fragment's own helper, and then the
 * navigation controller found from that fragment does the back-stack pop.
 */
package app.chat.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.core.viewmodel.BaseFragment;

import com.tordatix.helium.R;
import kotlin.jvm.internal.Intrinsics;


public final class BackToHomeClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public BackToHomeClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        ChatFragment.Companion companion = ChatFragment.Companion;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        Intrinsics.checkParameterIsNotNull(chatFragment, "$this$findNavController");
        // Result 3 is stored under the default key before navigation starts.
        chatFragment.setPreviousResult(chatFragment, 3, "selected");
        NavController findNavController = NavHostFragment.findNavController(chatFragment);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        // With inclusive set to false, the home destination stays on the stack and becomes
        // current, while every destination above it is popped.
        findNavController.popBackStack(R.id.homeNavFragment, false);
    }
}
