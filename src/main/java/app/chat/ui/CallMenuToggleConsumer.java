/*
 * Takes a Boolean from an RxJava stream and switches the chat call menu item on the wrapped
 * fragment: true disables it and false enables it.
 */
package app.chat.ui;

import io.reactivex.functions.Consumer;

import android.view.Menu;
import android.view.MenuItem;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.ChatWrapperFragment;

public final class CallMenuToggleConsumer implements Consumer {

    public final ChatWrapperFragment fragment;

    public CallMenuToggleConsumer(ChatWrapperFragment chatWrapperFragment) {
        this.fragment = chatWrapperFragment;
    }

    @Override
    public final void accept(Object obj) {
        ChatWrapperFragment this$0 = this.fragment;
        Boolean iconGreyedOut = (Boolean) obj;
        int i = ChatWrapperFragment.DEFAULT_FLAGS;
        Menu menu = this$0.getMenuSubject().getValue();
        // If the menu subject holds no menu yet, or the menu has no call item, the update is
        // skipped.
        MenuItem findItem = menu == null ? null : menu.findItem(R.id.action_chat_call);
        if (findItem != null) {
            findItem.setEnabled(!iconGreyedOut.booleanValue());
        }
    }
}
