/*
 * Switches a GIF item from its display text to its editable input bar and puts focus in the input
 * field.
 */
package app.chat.ui;

import android.view.View;

import app.databinding.GiphyItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ShowEditFieldClickListener implements View.OnClickListener {
    public final GiphyItemBinding binding;

    public ShowEditFieldClickListener(GiphyItemBinding giphyItemBinding) {
        this.binding = giphyItemBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GiphyItemBinding giphyItemBinding = this.binding;
        ChatFragment.Companion companion = ChatFragment.Companion;
        Intrinsics.checkNotNullParameter(giphyItemBinding, "$binding");
        // GONE (8) hides the text without keeping its space, and VISIBLE (0) shows the edit
        // container. requestFocus comes last, so the field is already shown when it takes focus.
        giphyItemBinding.displayPanel.displayText.setVisibility(8);
        giphyItemBinding.inputBar.editContainer.setVisibility(0);
        giphyItemBinding.inputBar.messageInput.requestFocus();
    }
}
