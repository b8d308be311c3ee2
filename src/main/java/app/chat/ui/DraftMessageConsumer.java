package app.chat.ui;

import android.util.Log;
import android.widget.EditText;

import j.a.b0.Consumer;
import m.r.c.Intrinsics;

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
        Intrinsics.e(screen, "this$0");
        Log.d(ChatFragment.class.getSimpleName(), Intrinsics.j("userChatViewModel.draftMessage() -> draftText = ", draftText));
        EditText editText = screen.getBinding4().inputBinding.input;
        editText.setText(draftText);
        // Moves the cursor to the end of the restored draft. draftText must not be null, or
        // length() throws.
        editText.setSelection(draftText.length());
    }
}
