package app.chat.ui;

import android.graphics.Rect;
import android.util.Log;
import android.view.ViewTreeObserver;

import common.util.StringResolver;

/**
 * Treats a visible window bottom above the display height as the keyboard being open. On each
 * opening it scrolls the chat once to its last item.
 */
public final class ChatKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ChatFragment fragment;

    public ChatKeyboardLayoutListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        ChatFragment fragment = this.fragment;
        ChatFragment.Companion companion = ChatFragment.Companion;
        m.r.c.k_2.e(fragment, "this$0");
        Log.d(ChatFragment.class.getSimpleName(), m.r.c.k_2.j("onGlobalLayoutChange() -> scrollingToBottom = ", Boolean.valueOf(fragment.hasPendingState)));
        Rect rect = new Rect();
        fragment.getBinding().container.getWindowVisibleDisplayFrame(rect);
        Log.d(ChatFragment.class.getSimpleName(), m.r.c.k_2.j("onGlobalLayoutChange() -> r.bottom = ", Integer.valueOf(rect.bottom)));
        int displayHeight = fragment.getResources().getDisplayMetrics().heightPixels;
        Log.d(ChatFragment.class.getSimpleName(), m.r.c.k_2.j("onGlobalLayoutChange() -> displayHeight = ", Integer.valueOf(displayHeight)));

        int screenHeight = fragment.getBinding().outerContainer.getHeight();
        StringResolver.logDebugInt(screenHeight, "onGlobalLayoutChange() -> screenHeight = ", ChatFragment.class.getSimpleName());

        // The keypad height is only logged. The decision below compares rect.bottom with
        // displayHeight instead.
        StringResolver.logDebugInt(Math.abs(screenHeight - rect.bottom), "onGlobalLayoutChange() -> keypadHeight = ", ChatFragment.class.getSimpleName());

        if (rect.bottom < displayHeight) {
            String string = ChatFragment.class.getSimpleName();
            StringResolver.logDebugBoolean(fragment.hasPendingState, "onGlobalLayoutChange() -> Screen height shrink detected -> scrollingToBottom = ", string);
            // hasPendingState makes the scroll run once per shrink, not on every layout pass while
            // the keyboard stays open.
            if (!fragment.hasPendingState) {
                fragment.hasPendingState = true;
                fragment.getBinding().container.smoothScrollToPosition(fragment.chatListAdapter.getItemCount() - 1);
            }
        } else {
            String string2 = ChatFragment.class.getSimpleName();
            StringResolver.logDebugBoolean(fragment.hasPendingState, "onGlobalLayoutChange() -> NO Screen height shrink -> scrollingToBottom = ", string2);
            // Focus is cleared only on the first layout after the shrink ends. Resetting the flag
            // here lets the next opening scroll again.
            if (fragment.hasPendingState) {
                fragment.hasPendingState = false;
                fragment.getBinding().inputBar.inputText.clearFocus();
            }
        }
    }
}
