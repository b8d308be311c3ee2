/*
 * Replaces the chat adapter's items with the new messages and then handles only the adapter's next
 * change. On that change it scrolls the list, may play a tag emoji animation, and updates the
 * fragment's delete-conversation, tag animation and background state. hasPendingState stays true
 * while the scrolling and tag handling run. Errors in the handler are printed, and the
 * subscription is kept in the fragment's disposables.
 */
package app.chat.ui

import com.tordatix.helium.chat.ChatWrapperFragment
import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.MelraLixList
import com.tordatix.helium.datamodel.User
import io.reactivex.BackpressureStrategy

fun takeDisplayChatMessagesCoroutine(chatFragment: ChatFragment, messages: List<ChatMessage>, initialItemCount: Int, currentItemCount: Int, user: User) {
    chatFragment.chatListAdapter.replaceItems(messages)
    val d = chatFragment.chatListAdapter.changes
        .toFlowable(BackpressureStrategy.LATEST)
        .take(1)
        .subscribe {
            try {
                chatFragment.hasPendingState = true

                val message = messages.lastOrNull()
                // An empty list before or now jumps to currentItemCount. A changed count jumps
                // there too, unless the last message is from user; that case, like an unchanged
                // count, moves one past the last visible row. For example, going from 10 to 12
                // items with the last message from someone else scrolls to 12.
                if (initialItemCount == 0 || currentItemCount == 0) {
                    chatFragment.layoutManager.scrollToPosition(currentItemCount)
                } else if (initialItemCount != currentItemCount) {
                    if (message?.from != user.id) {
                        chatFragment.layoutManager.scrollToPosition(currentItemCount)
                    } else {
                        chatFragment.layoutManager.scrollToPosition(
                            chatFragment.layoutManager.findLastVisibleItemPosition() + 1
                        )
                    }
                } else {
                    chatFragment.layoutManager.scrollToPosition(
                        chatFragment.layoutManager.findLastVisibleItemPosition() + 1
                    )
                }

                // After 250 ms, smooth-scrolls to the last item, but only if the fragment still
                // has a view and is attached, visible and not being removed.
                chatFragment.binding.listChats.postDelayed({
                    if (
                        !chatFragment.isDetached
                        && chatFragment.view != null
                        && !chatFragment.isRemoving
                        && chatFragment.isVisible
                    ) {
                        chatFragment.binding.listChats.smoothScrollToPosition(chatFragment.chatListAdapter.itemCount - 1)
                    }
                }, 250)

                // A tag from someone other than me plays only if it is newer than that sender's
                // last recorded animation, with 0 if none is recorded. On page 1 of the parent
                // wrapper it plays at once; otherwise emojiTag stays set.
                if (message?.isTag() == true && message.from != chatFragment.chatSettingsViewModel.me?.id
                    && message.messageDate > (chatFragment.chatSettingsViewModel.localSettings.lastTagAnimation.get(message.from) ?: 0L)
                ) {
                    chatFragment.emojiTag =
                        MelraLixList.getActiveTag().first { it.key == message.body.tag }.emoji
                    if ((chatFragment.parentFragment as? ChatWrapperFragment)?.currentPage == 1) {
                        chatFragment.binding.image.emojiRisinginit(chatFragment.emojiTag)
                        chatFragment.emojiTag = null
                    }
                    val map = chatFragment.chatSettingsViewModel.localSettings.lastTagAnimation.toMutableMap()
                    map[message.from] = message.messageDate
                    chatFragment.chatSettingsViewModel.localSettings =
                        chatFragment.chatSettingsViewModel.localSettings.copy(lastTagAnimation = map)
                }

                chatFragment.hasPendingState = false

                chatFragment.updateDeleteConversationMessage(messages, user)
                chatFragment.updateTagAnimation(messages, user)
                chatFragment.updateBackground(messages)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    chatFragment.disposables.add(d)
}
