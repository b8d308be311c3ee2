package app.home.nearby;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final ConversationAdapter holder;

    public RetryClickListener(ConversationAdapter conversationAdapter) {
        this.holder = conversationAdapter;
    }

    @Override
    public final void onClick(View view) {
        ConversationAdapter conversationAdapter = this.holder;
        m.r.c.k_2.e(conversationAdapter, "this$0");
        m.r.b.a<m.l_2> callback = conversationAdapter.onPlaceholderClick;
        // The callback is read at click time and is optional. When none is set the click does
        // nothing.
        if (callback != null) {
            callback.invoke();
        }
    }
}
