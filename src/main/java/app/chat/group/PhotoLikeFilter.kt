/*
 * Matches photo-like messages sent by the current user for the event's photo. With no stored user,
 * only a null sender can match.
 */
package app.chat.group

import app.event.model.PhotoLikeMessageEvent
import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.MessageType

class PhotoLikeFilter(
    private val viewModel: UserChatViewModel,
    private val event: PhotoLikeMessageEvent
) : (ChatMessage) -> Boolean {

    override fun invoke(message: ChatMessage) =
        message.type == MessageType.photolike.name
                && message.from == viewModel.preferences.getMe()?.id
                && message.body.image == event.photoId

}
