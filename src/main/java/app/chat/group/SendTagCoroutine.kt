/*
 * Passes the tag key of the event to postFilter2.
 */
package app.chat.group

import app.event.model.TagPostEvent

suspend fun UserChatViewModel.sendTagCoroutine(event: TagPostEvent) =
    postFilter2(event.tag.key)
