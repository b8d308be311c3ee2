/*
 * Click handler that calls acceptHiPeople with a null first argument and the fragment's peopleId,
 * launches chatUpdateCoroutine, and then calls updateViewVisibility with all six flags false.
 */
package app.chat.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChatSendClickListener implements View.OnClickListener {
    public final ChatFragment screen;

    public ChatSendClickListener(ChatFragment chatFragment) {
        this.screen = chatFragment;
    }

    @Override
    public final void onClick(View v) {
        ChatFragment screen = this.screen;
        ChatFragment.Companion companion = ChatFragment.Companion;
        screen.getHiPeopleViewModel().getInputs().acceptHiPeople(null, screen.peopleId);
        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when that
        // lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(screen), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ChatUpdateCoroutineKt.chatUpdateCoroutine(screen, continuation));
        screen.updateViewVisibility(false, false, false, false, false, false);
    }
}
