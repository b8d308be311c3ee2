package app.home.nearby;

import android.util.Log;

import com.tordatix.helium.splitpeople.home.HomeNavFragment;

import java.util.List;

import j.a.b0.e_2;

public final class ConversationsUpdateConsumer implements e_2 {
    public final HomeNavFragment fragment;

    public ConversationsUpdateConsumer(HomeNavFragment homeNavFragment) {
        this.fragment = homeNavFragment;
    }

    @Override
    public final void d(Object obj) {
        HomeNavFragment homeNavFragment = this.fragment;
        List list = (List) obj;
        m.u.f_2<Object>[] properties = HomeNavFragment.properties;
        Log.d(homeNavFragment.simpleName, m.r.c.k_2.j("takePeopleConversations() -> conversations = ", list));
        ConversationAdapter conversationAdapter = homeNavFragment.conversationAdapter;
        // Updates that arrive before the adapter exists are dropped, not queued.
        if (conversationAdapter != null) {
            m.r.c.k_2.e(list, "update");
            // The count goes up by one per update and is not taken from the list size. For
            // example, three updates raise it by three.
            conversationAdapter.columnCount = conversationAdapter.columnCount + 1;
            conversationAdapter.conversations = list;
            conversationAdapter.notifyDataSetChanged();
            // Every update scrolls back to position 0.
            homeNavFragment.getBinding().recyclerView.smoothScrollToPosition(0);
        }
    }
}
