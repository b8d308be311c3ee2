/*
 * Shows or hides the tag-member action in the chat menu each time the current user's profile
 * arrives on an Rx stream, reading the menu from the fragment's menu subject.
 */
package app.chat.ui;

import java.util.Objects;

import android.view.Menu;
import android.view.MenuItem;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.ChatWrapperFragment;
import com.tordatix.helium.datamodel.Me;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class MenuItemVisibilityConsumer implements Consumer {
    public final ChatWrapperFragment chatFragment;

    public MenuItemVisibilityConsumer(ChatWrapperFragment chatWrapperFragment) {
        this.chatFragment = chatWrapperFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ChatWrapperFragment chatWrapperFragment = this.chatFragment;
        Me me = (Me) obj;
        int i = ChatWrapperFragment.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(chatWrapperFragment, "this$0");
        Menu menu = chatWrapperFragment.getMenuSubject().getValue();
        MenuItem menuItem = null;
        // If the subject holds no menu yet, or the menu lacks that item, this emission has no
        // effect.
        if (!(menu == null || (menuItem = menu.findItem(R.id.action_chat_user_detail_tag_member)) == null)) {
            // The item is visible only when the user's locked flag is exactly false. A null user,
            // or a null or true flag, hides the item.
            menuItem.setVisible(me == null ? false : Intrinsics.areEqual(me.getLocked(), Boolean.FALSE));
        }
    }
}
