/*
 * An observer that toggles the chat's extra panel from a Boolean. TRUE shows panelAddition (0 is
 * View.VISIBLE) and sets one add-button icon. Any other value, including null, hides the panel
 * with 8 (View.GONE) and shows icon_green_plus.
 */
package app.chat.ui;

import java.util.Objects;

import com.tordatix.helium.databinding.FragChatBinding;

import com.tordatix.helium.R;

import androidx.lifecycle.Observer;


public final class PlusButtonVisibility implements Observer {
    public final FragChatBinding binding;

    public PlusButtonVisibility(FragChatBinding giphyItemBinding) {
        this.binding = giphyItemBinding;
    }

    @Override
    public final void onChanged(Object o) {
        FragChatBinding giphyItemBinding = this.binding;
        Boolean isPlusVisible = (Boolean) o;
        ChatFragment.Companion companion = ChatFragment.Companion;
        // Objects.equals keeps a null value from throwing and sends it to the hidden branch.
        if (Objects.equals(isPlusVisible, Boolean.TRUE)) {
            giphyItemBinding.panelAddition.setVisibility(0);
            giphyItemBinding.includeChatboxSection.addButton.setImageResource(2131231308);
        } else {
            giphyItemBinding.panelAddition.setVisibility(8);
            giphyItemBinding.includeChatboxSection.addButton.setImageResource(R.drawable.icon_green_plus);
        }
    }
}
