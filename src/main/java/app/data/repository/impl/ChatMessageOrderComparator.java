/*
 * Ranks chat messages by one long key each, smallest first, as a stateless shared comparator.
 */
package app.data.repository.impl;

import com.tordatix.helium.datamodel.ChatMessage;
import com.tordatix.helium.datamodel.ChatMessageStatus;

import java.util.Comparator;

public final class ChatMessageOrderComparator implements Comparator<ChatMessage> {
    public static final ChatMessageOrderComparator INSTANCE = new ChatMessageOrderComparator();

    /* Orders by message date; unsent messages without one use their outbound date, or go last. */
    @Override
    public final int compare(ChatMessage chatMessage, ChatMessage otherMessage) {
        Long date;
        // Only a message with no positive date that is not SENT falls back. Date 0 with outbound
        // date 500 gets key 500 and sorts before a message dated 900, while a SENT message dated 0
        // keeps key 0.
        if (chatMessage.getMessageDate() <= 0 && chatMessage.getOutboundStatus() != ChatMessageStatus.SENT) {
            date = chatMessage.getOutboundDate();
            if (date == null) {
                date = Long.MAX_VALUE;
            }
        } else {
            date = Long.valueOf(chatMessage.getMessageDate());
        }
        Long otherDate;
        if (otherMessage.getMessageDate() <= 0 && otherMessage.getOutboundStatus() != ChatMessageStatus.SENT) {
            otherDate = otherMessage.getOutboundDate();
            if (otherDate == null) {
                otherDate = Long.MAX_VALUE;
            }
        } else {
            otherDate = Long.valueOf(otherMessage.getMessageDate());
        }
        // Two messages that both got Long.MAX_VALUE compare as equal.
        return date.compareTo(otherDate);
    }
}
