/*
 * Compares two chat message lists for DiffUtil, with each size one larger than its list to account
 * for the extra row. Items match by local id. Contents match only when both the message id and the
 * recalled flag agree.
 */
package app.chat.ui;

import com.tordatix.helium.datamodel.ChatMessage;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

// Position 0 is the adapter's extra row; list items are shifted by one
public class ChatMessageDiffCallback extends DiffUtil.Callback {
    public final List<?> oldItems;
    public final List<?> newItems;
    public final ChatListAdapter<?> adapter;

    public ChatMessageDiffCallback(List<?> oldItems, List<?> newItems, ChatListAdapter<?> adapter) {
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.adapter = adapter;
    }

    @Override
    public int getNewListSize() {
        // Example: 3 messages give 4 positions.
        return this.newItems.size() + 1;
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size() + 1;
    }

    @Override
    public boolean areContentsTheSame(int i, int i2) {
        // Any comparison that involves position 0 reports equal, so the extra row is never moved
        // or rebound.
        if (i == 0 || i2 == 0) {
            return true;
        }
        Object obj = this.oldItems.get(i - 1);
        Object obj2 = this.newItems.get(i2 - 1);
        // The cast throws ClassCastException unless the adapter is a ChatMessageAdapter.
        Objects.requireNonNull((ChatMessageAdapter) this.adapter);
        ChatMessage chatMessage = (ChatMessage) obj;
        ChatMessage chatMessage2 = (ChatMessage) obj2;
        // A message with the same id that has been recalled since the last list fails here, so its
        // row is rebound. A null message compares as null id and null flag.
        if (!Objects.equals(chatMessage == null ? null : chatMessage.getMessageId(), chatMessage2 == null ? null : chatMessage2.getMessageId()) || !Objects.equals(chatMessage == null ? null : Boolean.valueOf(chatMessage.isRecalled()), chatMessage2 != null ? Boolean.valueOf(chatMessage2.isRecalled()) : null)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean areItemsTheSame(int i, int i2) {
        if (i == 0 || i2 == 0) {
            return true;
        }
        Object obj = this.oldItems.get(i - 1);
        Object obj2 = this.newItems.get(i2 - 1);
        Objects.requireNonNull((ChatMessageAdapter) this.adapter);
        ChatMessage chatMessage = (ChatMessage) obj;
        ChatMessage chatMessage2 = (ChatMessage) obj2;
        // Two messages with the same local id are the same row even if their message ids differ;
        // areContentsTheSame then sees the id change and rebinds the row.
        return Objects.equals(chatMessage == null ? null : chatMessage.getLocalId(), chatMessage2 != null ? chatMessage2.getLocalId() : null);
    }
}
