/*
 * Global layout listener that checks whether the chat list's visible window frame ends above the
 * display height. It uses the fragment's hasPendingState flag to act only on changes between the
 * shrunk and full states. On a shrink it smooth-scrolls the chat list to its last item once. When
 * the frame is back at full height it clears focus from the chat input text once. The root height
 * and keypad height are computed only for logging.
 */
package app.chat.ui;

import android.graphics.Rect;
import android.util.Log;
import android.view.ViewTreeObserver;


public final class ChatKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ChatFragment fragment;

    public ChatKeyboardLayoutListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        ChatFragment fragment = this.fragment;
        ChatFragment.Companion companion = ChatFragment.Companion;
        Log.d(ChatFragment.class.getSimpleName(), "onGlobalLayoutChange() -> scrollingToBottom = " + Boolean.valueOf(fragment.hasPendingState));
        Rect rect = new Rect();
        fragment.getBinding().listChats.getWindowVisibleDisplayFrame(rect);
        Log.d(ChatFragment.class.getSimpleName(), "onGlobalLayoutChange() -> r.bottom = " + Integer.valueOf(rect.bottom));
        int displayHeight = fragment.getResources().getDisplayMetrics().heightPixels;
        Log.d(ChatFragment.class.getSimpleName(), "onGlobalLayoutChange() -> displayHeight = " + Integer.valueOf(displayHeight));

        int screenHeight = fragment.getBinding().getRoot().getHeight();
        Log.d(ChatFragment.class.getSimpleName(), "onGlobalLayoutChange() -> screenHeight = " + screenHeight);

        // screenHeight and the keypad height are only logged; the decision below compares against
        // displayHeight.
        Log.d(ChatFragment.class.getSimpleName(), "onGlobalLayoutChange() -> keypadHeight = " + Math.abs(screenHeight - rect.bottom));

        // Example: with a display height of 2000 px, a frame bottom of 1200 takes the shrink
        // branch, while a bottom of 2000 takes the restore branch.
        if (rect.bottom < displayHeight) {
            String string = ChatFragment.class.getSimpleName();
            Log.d(string, "onGlobalLayoutChange() -> Screen height shrink detected -> scrollingToBottom = " + fragment.hasPendingState);
            // Global layout fires many times, so the flag limits the scroll to once per shrink.
            if (!fragment.hasPendingState) {
                fragment.hasPendingState = true;
                // getItemCount() - 1 is the last adapter position; for an empty adapter it is -1.
                fragment.getBinding().listChats.smoothScrollToPosition(fragment.chatListAdapter.getItemCount() - 1);
            }
        } else {
            String string2 = ChatFragment.class.getSimpleName();
            Log.d(string2, "onGlobalLayoutChange() -> NO Screen height shrink -> scrollingToBottom = " + fragment.hasPendingState);
            // Focus is cleared only after an earlier shrink set the flag. Resetting the flag
            // re-arms the scroll for the next shrink.
            if (fragment.hasPendingState) {
                fragment.hasPendingState = false;
                fragment.getBinding().includeChatboxSection.editText.clearFocus();
            }
        }
    }
}
