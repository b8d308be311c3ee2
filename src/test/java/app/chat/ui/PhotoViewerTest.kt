/*
 * Stores three messages of one chat through the app's ChatService, two of them images, then starts
 * the photo viewer on that chat with the later image as the chosen message. The viewer's pager
 * should hold only the image messages and open on the chosen one.
 */
package app.chat.ui

import android.content.Intent
import app.di.api.ChatService
import com.tordatix.helium.chat.PhotosActivity
import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.MessageBody
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppTest
import testsupport.waitFor

/**
 * Job 15: the photo viewer pages through the image messages of a chat and opens at the tapped one.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoViewerTest : AppTest() {

    @Test
    fun pagesThroughTheChatsPhotos() {
        val chats = GlobalContext.get().get<ChatService>()
        fun message(id: String, type: String, date: Long, body: MessageBody) =
            ChatMessage(localId = id, type = type, body = body, messageDate = date, messageId = id, from = "ben", to = "ann")
        // The text message in the middle must be left out: the pager counts 2 pages, and m3, the
        // later image, is at index 1.
        listOf(
            message("m1", "image", 1_000, MessageBody(image = "photo-1")),
            message("m2", "message", 2_000, MessageBody(message = "nice")),
            message("m3", "image", 3_000, MessageBody(image = "photo-2")),
        ).forEach { chats.sendMessage(it).subscribeOn(Schedulers.io()).blockingAwait() }

        val intent = Intent(RuntimeEnvironment.getApplication(), PhotosActivity::class.java)
            .putExtra("com.tordatix.helium.PEOPLE_ID", "ben")
            .putExtra("com.tordatix.helium.MESSAGE_ID", "m3")
        val activity = Robolectric.buildActivity(PhotosActivity::class.java, intent).setup().get()
        waitFor("the photos") { activity.binding.viewPager.adapter?.count == 2 }
        assertEquals(1, activity.binding.viewPager.currentItem)
    }
}
