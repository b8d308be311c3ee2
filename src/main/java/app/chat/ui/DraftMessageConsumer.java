/*
 * Subscriber that writes each emitted draft text into the chat box's edit text, logging the text
 * first.
 */
package app.chat.ui;

import io.reactivex.functions.Consumer;

import android.util.Log;
import android.widget.EditText;


public final class DraftMessageConsumer implements Consumer {
    public final ChatFragment screen;

    public DraftMessageConsumer(ChatFragment chatFragment) {
        this.screen = chatFragment;
    }

    @Override
    public final void accept(Object obj) {
        ChatFragment screen = this.screen;
        String draftText = (String) obj;
        ChatFragment.Companion companion = ChatFragment.Companion;
        Log.d(ChatFragment.class.getSimpleName(), "userChatViewModel.draftMessage() -> draftText = " + draftText);
        EditText editText = screen.getBinding().includeChatboxSection.editText;
        editText.setText(draftText);
        // The cursor is placed after the last character, so a 5-character draft puts it at
        // position 5 and typing continues the draft.
        editText.setSelection(draftText.length());
    }
}
