package app.chat.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.core.viewmodel.BaseFragment;

import com.tordatix.helium.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Leaves the chat directly for the home destination after posting a result.
 */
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
        // Result 3 is stored before navigation starts. The trailing 2 is a Kotlin default-argument
        // mask, so the omitted argument takes its default.
        BaseFragment.setPreviousResult$default(chatFragment, chatFragment, 3, null, 2, null);
        Intrinsics.checkParameterIsNotNull(chatFragment, "$this$findNavController");
        NavController findNavController = NavHostFragment.findNavController(chatFragment);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        findNavController.h(R.id.homeNavFragment, false);
    }
}
