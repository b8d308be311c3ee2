/*
 * Handles a tap on a blurred chat clip: it lowers the message's blur count by one, hides or
 * updates the blur overlay to match, and hands the changed message to the view model's input
 * listener for editing. The message, binding and view model are fixed when the listener is built,
 * so each listener serves one clip.
 */
package app.chat.ui;

import android.view.View;

import app.chat.group.UserChatViewModel;
import app.databinding.ClipBlurBaseBinding;

import com.tordatix.helium.customviews.RealtimeBlurView;
import com.tordatix.helium.datamodel.ChatMessage;

public final class BlurCountClickListener
        implements View.OnClickListener {
    public final ChatMessage message;
    public final ClipBlurBaseBinding binding;
    public final UserChatViewModel viewModel;

    public BlurCountClickListener(ChatMessage chatMessage, ClipBlurBaseBinding clipBlurBaseBinding, UserChatViewModel userChatViewModel) {
        this.message = chatMessage;
        this.binding = clipBlurBaseBinding;
        this.viewModel = userChatViewModel;
    }

    @Override
    public void onClick(View view) {
        ChatMessage chatMessage = this.message;
        ClipBlurBaseBinding clipBlurBaseBinding = this.binding;
        UserChatViewModel userChatViewModel = this.viewModel;
        // The count is lowered before it is read back, so the check below sees the new value. For
        // example, 2 becomes 1 and keeps the blur at level 1, while 1 becomes 0 and hides the view
        // (GONE).
        chatMessage.setBlurred(chatMessage.getBlurred() - 1);
        RealtimeBlurView realtimeBlurView = clipBlurBaseBinding.blurView;
        int blurred = chatMessage.getBlurred();
        if (blurred == 0) {
            realtimeBlurView.setVisibility(8);
        } else {
            realtimeBlurView.setVisibility(0);
            realtimeBlurView.setBlurStatus(blurred);
        }
        userChatViewModel.getInputListener().editMessage(chatMessage);
    }
}
