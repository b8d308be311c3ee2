/*
 * Wraps one ChatMessageGroup in newMessage; data-class equality compares that group.
 */
package app.event.model

import com.tordatix.helium.datamodel.ChatMessageGroup

data class ChatMessageGroupNew(val newMessage: ChatMessageGroup)
