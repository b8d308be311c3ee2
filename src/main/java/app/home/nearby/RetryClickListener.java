/*
 * Forwards a click on the conversation list's placeholder to the adapter's optional placeholder
 * callback, which is looked up at click time; if no callback is set, the click is ignored.
 */
package app.home.nearby;

import java.util.Objects;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final ConversationAdapter holder;

    public RetryClickListener(ConversationAdapter conversationAdapter) {
        this.holder = conversationAdapter;
    }

    @Override
    public final void onClick(View view) {
        ConversationAdapter conversationAdapter = this.holder;
        Objects.requireNonNull(conversationAdapter, "this$0");
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = conversationAdapter.getOnPlaceholderClick();
        if (callback != null) {
            callback.invoke();
        }
    }
}
