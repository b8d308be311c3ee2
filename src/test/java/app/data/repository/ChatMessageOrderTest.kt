/*
 * Stores six chat messages through ChatService one after another, each send run on an IO thread
 * and awaited before the next starts. It then takes the first list the conversation stream emits
 * and compares the local ids against one expected order. That order checks date sorting,
 * queue-time sorting, the unqueued message placed last, and the repeated like dropped.
 */
package app.data.repository

import app.di.api.ChatService
import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.ChatMessageStatus
import com.tordatix.helium.datamodel.MessageBody
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.AppTest

/**
 * The rules the chat's message list rests on, through the app's ChatService and Room store: sent
 * and received messages sort by their date, pending ones by the time they were queued (last when
 * unknown), and a photo like or tag stored twice under new local ids shows once.
 */
@RunWith(RobolectricTestRunner::class)
class ChatMessageOrderTest : AppTest() {

    @Test
    fun orderedAndWithoutRepeats() {
        val chats = GlobalContext.get().get<ChatService>()
        // Every message has the same sender and recipient, and a messageId built from its localId.
        // Its body text defaults to the localId, so only the type, date, outbound date and status
        // vary between messages.
        fun message(localId: String, type: String = "message", date: Long = 0, outbound: Long? = null,
                    status: ChatMessageStatus? = null, body: MessageBody = MessageBody(message = localId)) =
            ChatMessage(localId = localId, type = type, body = body, messageDate = date, messageId = "id-$localId",
                from = "ben", to = "ann", outboundDate = outbound, outboundStatus = status)
        // Both likes share this body, so the second one differs from the first only by its new
        // localId and a later date.
        val like = MessageBody(message = "nice", image = "photo-1")
        // Traced order: pending (queued at 3000), received (5000), sent (6000), like (7000), then
        // unqueued. Unqueued is FAILED with no outbound date, so it goes last. like-again (8000)
        // is the one of the pair that must not show.
        listOf(
            message("unqueued", status = ChatMessageStatus.FAILED),
            message("received", date = 5_000),
            message("pending", outbound = 3_000, status = ChatMessageStatus.FAILED),
            message("like", type = "photolike", date = 7_000, body = like),
            message("like", type = "photolike", date = 8_000, body = like).copy(localId = "like-again"),
            message("sent", date = 6_000, status = ChatMessageStatus.SENT),
        ).forEach { chats.sendMessage(it).subscribeOn(Schedulers.io()).blockingAwait() }

        // All sends were awaited first, so the first emission already holds every stored message.
        val shown = chats.getMessages("ben").subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals(listOf("pending", "received", "sent", "like", "unqueued"), shown.map { it.localId })
    }
}
