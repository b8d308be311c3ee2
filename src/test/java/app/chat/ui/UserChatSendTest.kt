package app.chat.ui

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.graphics.Bitmap
import android.os.Looper
import android.graphics.Color
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.chat.group.UserChatViewModel
import app.databinding.DateTimeBaseBinding
import app.core.viewmodel.MainViewModel
import app.di.api.ChatService
import app.di.api.MeApi
import app.di.api.PeopleApi
import app.di.api.UserApi
import app.home.nearby.HiPeopleViewModel
import app.chat.photolike.PhotoLikePromptFragment
import app.imagepreview.PictureConfirmFragment
import com.tordatix.helium.camera.ChatCameraActivity
import app.profile.detail.UserProfileDetailFragment
import app.api.events.EventBus
import app.event.model.ChatBlockEvent
import app.event.model.ChatCallLinks
import app.event.model.PhotoLikeMessageEvent
import app.event.model.TagPostEvent
import app.groups.places.ImageUtils
import app.di.work.WorkScheduler
import app.prefs.store.PreferenceStore
import app.socket.SocketManager
import com.tordatix.helium.R
import com.tordatix.helium.chat.ChatWrapperFragment
import com.tordatix.helium.chat.PhotosActivity
import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.CallResponse
import com.tordatix.helium.datamodel.ChatMessageStatus
import com.tordatix.helium.datamodel.MelraLixList
import com.tordatix.helium.datamodel.MessageBody
import com.tordatix.helium.datamodel.PeopleInteractiveState
import com.tordatix.helium.datamodel.Place
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.People
import com.tordatix.helium.datamodel.User
import com.tordatix.helium.datasource.local.room.AppDatabase
import com.tordatix.helium.datasource.network.retrofit.dto.ChatSocketResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.robolectric.fakes.RoboMenuItem
import testsupport.BackendTest
import testsupport.assertShown
import testsupport.tap
import testsupport.call
import testsupport.keyPair
import testsupport.register
import testsupport.waitFor
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking

/**
 * The 1:1 chat (jobs 12-14, 16-19 and 21) against the backend replacement. Ann runs the app (App
 * and its Koin) with her socket connected by MainViewModel; Ben is a second
 * SocketManager holding his private key. What Ann sends through UserChatViewModel travels
 * encrypted for Ben's public key, which the chat learns from GET /user/{id} when it opens.
 */
@RunWith(RobolectricTestRunner::class)
class UserChatSendTest : BackendTest() {

    private val mainViewModels = mutableListOf<MainViewModel>()

    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() {
        mainViewModels.forEach { it.inputs.onDestroy() }
        koin.get<AppDatabase>().close()
    }

    /**
     * Job 12/13: Ann opens the chat screen with Ben, types and taps send. The message reaches
     * Ben's socket, which decrypts it with his private key, and Ann's own copy is stored as sent.
     */
    @Test
    fun messageTypedOnTheChatScreenReachesTheOtherUser() {
        val (publicB, privateB) = keyPair()
        val (annId, benId) = signInAnnAndRegisterBen(publicB)
        val receivedByBen = connectBen(benId, privateB)

        val wrapper = openChatScreen(benId)
        val chat = wrapper.mPagerAdapter.fragmentCache[1] as ChatFragment

        // Opening the chat fetched Ben (GET /user) into the local store, so his key is known.
        waitForUser(wrapper.userChatViewModel) { it.id == benId && it.pubkey == publicB }
        chat.typeAndSend("  hello Ben ")

        waitFor("the chat to reach Ben") { receivedByBen.isNotEmpty() }
        val received = receivedByBen.single()
        assertEquals("hello Ben", received.body.message)
        assertEquals("message", received.type)
        assertEquals(annId, received.from)
        assertTrue(received.messageId.isNotEmpty())
        assertEquals("", chat.binding.includeChatboxSection.editText.text.toString())

        val annsCopy = waitForStored(benId) { it.outboundStatus == ChatMessageStatus.SENT }
        assertEquals("hello Ben", annsCopy.body.message)
        assertEquals(received.messageId, annsCopy.messageId)
    }

    /**
     * Job 12: Ben's three messages, the last an image, all stay in Ann's chat (each is stored under
     * its own id) and show together, several rows to the screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theOtherUsersMessagesAllShowOnTheChatScreen() {
        val (screen, ben) = chatScreenBenWritesTo()
        val chat = screen.mPagerAdapter.fragmentCache[1] as ChatFragment
        chat.typeAndSend("hi Ben")
        waitFor("Ann's hi at Ben") { ben.received.size == 1 }

        ben.says("message", MessageBody(message = "hi Ann"))
        ben.says("message", MessageBody(message = "how are you?"))
        ben.says("image", MessageBody(image = jpegBase64()))

        val list = chat.binding.listChats
        waitFor("Ben's three messages on screen") { list.adapter?.itemCount == 5 && list.childCount == 5 }
        val texts = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvMsg)?.text?.toString() }
        assertEquals(listOf("hi Ben", "hi Ann", "how are you?"), texts)
        assertTrue("each text, sent or received, in its bubble", (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvMsg) }.all { it.background != null })
        assertTrue(list.getChildAt(4).findViewById<View>(R.id.ivImage) != null)
    }

    /**
     * Job 13: a GIF picked from the GIF row of the chat screen's panel reaches Ben, and its row
     * shows in Ann's chat with its binding done (a row whose binding asks for a rebind on every
     * frame never is, and keeps the main looper from ever settling).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun gifPickedOnTheChatScreenReachesTheOtherUser() {
        val (screen, received) = chatWithBen(pausedFrames = true)
        val chat = screen.mPagerAdapter.fragmentCache[1] as ChatFragment

        chat.binding.root.findViewById<View>(R.id.add_btn)!!.performClick()
        chat.binding.root.findViewById<View>(R.id.ll_giphy)!!.performClick()
        val gifs = chat.binding.includeGiphySection.gifList
        waitFor("the trending GIFs") { gifs.childCount > 0 }
        gifs.getChildAt(0).findViewById<View>(R.id.imageIcon)!!.performClick()

        waitFor("the GIF at Ben") { received.isNotEmpty() }
        assertEquals("giphy", received.single().type)
        chat.assertSentRowSettles("giphy")
        assertShown("the GIF", chat.binding.listChats.findViewById(R.id.iv_gify), 100)
    }

    /**
     * Job 19: on the chat screen's profile page Ann taps like on Ben's photo, writes a line in the
     * prompt and sends it: the like is posted (POST /user/{id}/photolike), reaches Ben as a photo
     * like message, and its row in Ann's chat is done binding.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun photoLikedOnTheProfilePageReachesTheOtherUser() {
        val (screen, received) = chatWithBen("ben-photo", pausedFrames = true)
        val chat = screen.mPagerAdapter.fragmentCache[1] as ChatFragment
        val benId = screen.userChatViewModel.userId

        screen.binding.viewPager.currentItem = 0
        val profile = screen.mPagerAdapter.fragmentCache[0] as UserProfileDetailFragment
        val photos = profile.binding.rvProfilePhotos
        waitFor("Ben's photo") { profile.user?.photos?.any { it.photo == "ben-photo" } == true && photos.findViewById<View>(R.id.llLike) != null }
        photos.findViewById<View>(R.id.llLike)!!.performClick()
        waitFor("the like prompt") { screen.childFragmentManager.findFragmentByTag("PhotoLikePromptFragment")?.view != null }
        val prompt = screen.childFragmentManager.findFragmentByTag("PhotoLikePromptFragment") as PhotoLikePromptFragment
        waitFor("Ben's photo in the prompt") { prompt.binding.imageView.drawable != null && !prompt.binding.imageView.isLayoutRequested }
        assertShown("the message field", prompt.binding.acetPhotoLikeMessage)
        prompt.binding.acetPhotoLikeMessage.setText("lovely")
        waitFor("the like button") { prompt.binding.btnLikePhoto.isEnabled }
        tap("Like", prompt.binding.btnLikePhoto)

        waitFor("the like at Ben") { received.isNotEmpty() }
        val like = received.single()
        assertEquals("photolike", like.type)
        assertEquals("lovely", like.body.message)
        assertEquals("ben-photo", like.body.image)
        val benSees = userAsSeenBy(benId, koin.get<PreferenceStore>().me!!.id!!).getJSONObject("link").getJSONObject("r").getJSONArray("photolikes")
        assertEquals("ben-photo", benSees.getString(0))
        screen.binding.viewPager.currentItem = 1
        chat.assertSentRowSettles("photolike")
        assertShown("the liked photo in its row", chat.binding.listChats.findViewById(R.id.iv_photo), 100)
        screen.binding.viewPager.currentItem = 0
        waitFor("the like count") { photos.findViewById<TextView>(R.id.actvLikeCount)?.isShown == true }
        assertEquals("one like", "1", photos.findViewById<TextView>(R.id.actvLikeCount)!!.text.toString())
    }

    /**
     * Job 14 on the chat screen: a photo from the camera (after the one-time upload warning) and
     * one from the gallery, each confirmed in the chat camera, reach Ben as image messages.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photosFromTheCameraAndTheGalleryReachTheOtherUser() {
        val (screen, received) = chatWithBen()
        val chat = screen.mPagerAdapter.fragmentCache[1] as ChatFragment
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val cameraApp = ComponentName("test.camera", "test.camera.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(cameraApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(cameraApp, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })

        chat.binding.root.findViewById<View>(R.id.add_btn)!!.performClick()
        chat.binding.root.findViewById<View>(R.id.ll_camera)!!.performClick()
        waitFor("the upload warning") { screen.childFragmentManager.findFragmentByTag("ImageUploadDialog")?.view != null }
        (screen.childFragmentManager.findFragmentByTag("ImageUploadDialog") as ImageUploadDialog).binding.btnProceed.performClick()
        takePicture(screen) { capture ->
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
            writeJpeg(File(ChatCameraActivity.currentPhotoUri))
            null
        }
        waitFor("the camera photo at Ben") { received.size == 1 }

        chat.binding.root.findViewById<View>(R.id.add_btn)!!.performClick()
        chat.binding.root.findViewById<View>(R.id.ll_gallery)!!.performClick()
        takePicture(screen) { pick ->
            assertEquals(Intent.ACTION_PICK, pick.action)
            Intent().setData(Uri.fromFile(File(app.cacheDir, "gallery.jpg").also(::writeJpeg)))
        }
        waitFor("the gallery photo at Ben") { received.size == 2 }
        received.forEach { photo ->
            assertEquals("image", photo.type)
            val jpeg = Base64.decode(ImageUtils.readFileText(app, photo.body.image!!), Base64.DEFAULT)
            assertTrue(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size).width > 0)
        }
    }

    /**
     * Job 15 from the chat screen: Ben's photo arrives blurred (the default setting); a tap on it
     * does nothing until two taps on the blur have lowered it away, then it opens in the photo
     * viewer, which shows it and saves it on a long press.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theOtherUsersPhotoOpensInTheViewerAndIsSaved() {
        val (screen, ben) = chatScreenBenWritesTo()
        ben.says("image", MessageBody(image = jpegBase64()))
        val list = (screen.mPagerAdapter.fragmentCache[1] as ChatFragment).binding.listChats
        waitFor("Ben's photo, blurred") { list.findViewById<View>(R.id.ivBlurred)?.let { it.isShown && it.height > 0 } == true }
        val host = shadowOf(screen.requireActivity())
        val (image, blur) = list.findViewById<View>(R.id.ivImage)!! to list.findViewById<View>(R.id.ivBlurred)!!
        assertEquals("the blur over the picture", listOf(image.left, image.top, image.width, image.height), listOf(blur.left, blur.top, blur.width, blur.height))

        tap("the photo", image)
        assertEquals(null, host.nextStartedActivity)
        repeat(2) { tap("the blur", blur) }
        waitFor("the blur gone") { blur.visibility == View.GONE }
        tap("the photo", image)

        val viewer = Robolectric.buildActivity(PhotosActivity::class.java, host.nextStartedActivity).setup().get()
        val photo = { viewer.binding.viewPager.findViewById<ImageView>(R.id.iv_photo) }
        waitFor("the photo in the viewer") { (photo()?.drawable as? BitmapDrawable)?.bitmap?.width == 64 }
        photo()!!.performLongClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        waitFor("the save") { ShadowToast.getTextOfLatestToast() == viewer.getString(R.string.save_picture_toast) }
        assertEquals(listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI), shadowOf(viewer.contentResolver).insertStatements.map { it.uri })
    }

    /**
     * The encryption round trip: the body goes out readable only with the recipient's private
     * key. Ben's socket opened with a key that is not the one the server publishes for him gets
     * the app's "cannot decrypt" text; Ann's stored copy keeps her plain text.
     */
    @Test
    fun onlyTheRecipientsPrivateKeyOpensTheMessage() {
        val (publicB, _) = keyPair()
        val (_, otherPrivate) = keyPair()
        val (_, benId) = signInAnnAndRegisterBen(publicB)
        val receivedByBen = connectBen(benId, otherPrivate)

        val chat = openChat(benId, publicB)

        chat.inputListener.sendTextMessage("for Ben only")

        waitFor("the chat to reach Ben") { receivedByBen.isNotEmpty() }
        val cannotDecrypt = RuntimeEnvironment.getApplication().getString(R.string.sorry_we_cannot_decrypt_this_message)
        assertEquals(cannotDecrypt, receivedByBen.single().body.message)
        assertEquals("for Ben only", waitForStored(benId) { it.outboundStatus == ChatMessageStatus.SENT }.body.message)
    }

    /**
     * Jobs 14, 16 and 19: a photo, a place and a photo like sent from the chat arrive as their
     * message types. The photo travels as its base64 text, which Ben's side keeps in a file.
     */
    @Test
    fun photoPlaceAndPhotoLikeReachTheOtherUser() {
        val (publicB, privateB) = keyPair()
        val (_, benId) = signInAnnAndRegisterBen(publicB)
        val received = connectBen(benId, privateB)
        val chat = openChat(benId, publicB)

        chat.inputListener.sendEncodedImage("aGVsbG8gcGhvdG8=")
        chat.inputListener.sendLocation(Place(Place.LatLng(lng = 2.35, lat = 48.85), "Cafe", "1 Rue X, Paris"))
        chat.inputListener.sendPhotoLike(PhotoLikeMessageEvent("nice", "photo-1", benId))

        waitFor("three chats at Ben") { received.size == 3 }
        val byType = received.associateBy { it.type }
        val context = RuntimeEnvironment.getApplication()
        assertEquals("aGVsbG8gcGhvdG8=", ImageUtils.readFileText(context, byType.getValue("image").body.image!!))
        val place = byType.getValue("location").body
        assertEquals("Cafe", place.title)
        assertEquals("1 Rue X, Paris", place.message)
        assertEquals(48.85, place.latitude!!, 0.0)
        assertEquals(2.35, place.longitude!!, 0.0)
        val like = byType.getValue("photolike").body
        assertEquals("nice", like.message)
        assertEquals("photo-1", like.image)
    }

    /** Job 13: a message deleted for everyone (a recall message) shows as deleted at the other user's. */
    @Test
    fun recalledMessageShowsAsDeletedAtTheOtherUser() {
        val (publicB, privateB) = keyPair()
        val (_, benId) = signInAnnAndRegisterBen(publicB)
        val ben = connectBenSocket(benId, privateB)
        val chat = openChat(benId, publicB)
        chat.inputListener.sendTextMessage("oops")
        waitFor("the chat at Ben") { ben.received.size == 1 }

        val messageId = ben.received.single().messageId
        chat.inputListener.recallMessage(messageId, "")
        waitFor("the recall at Ben") { ben.recalled.isNotEmpty() }
        assertEquals(messageId to RuntimeEnvironment.getApplication().getString(R.string.message_deleted), ben.recalled.single())
    }

    /** Job 18: a compliment tag is posted (POST /tag) and also goes out as a tag message. */
    @Test
    fun tagIsPostedAndSentAsATagMessage() {
        val (publicB, privateB) = keyPair()
        val (annId, benId) = signInAnnAndRegisterBen(publicB)
        val received = connectBen(benId, privateB)
        val chat = openChat(benId, publicB)
        chat.inputListener.sendTextMessage("hi")
        waitFor("the first chat") { received.size == 1 }

        val tag = MelraLixList.data.first()
        chat.inputListener.sendTag(TagPostEvent(benId, tag, false), false)

        waitFor("the tag message") { received.size == 2 }
        assertEquals("tag", received[1].type)
        assertEquals(tag.key, received[1].body.tag)
        // The post reached the server: Ben's view of Ann carries the tag she gave him.
        waitFor("the tag on the server") { userAsSeenBy(benId, annId).getJSONObject("link").getJSONObject("r").optString("tag") == tag.key }
    }

    /**
     * Job 17 on the chat screen: once both have written, the call button's request is accepted by
     * the server (POST /request) and the calling banner shows; once Ben answers, its countdown
     * stops; the end-call item then hangs up (DELETE /request). The banners are the screen's call
     * state, so they start hidden.
     */
    @Test
    fun callFromTheChatScreenThenHangUp() {
        val (publicA, privateA) = keyPair()
        val (publicB, privateB) = keyPair()
        val (annId, benId) = signInAnnAndRegisterBen(publicB, publicA to privateA)
        val ben = connectBenSocket(benId, privateB)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val screen = openChatScreen(benId)
        val chat = screen.userChatViewModel
        chat.inputListener.sendTextMessage("hi Ben")
        waitFor("Ann's chat at Ben") { ben.received.size == 1 }
        runBlocking {
            ben.socket.sendChat(ChatMessage(localId = UUID.randomUUID().toString(), type = "message",
                body = MessageBody(message = "hi Ann"), from = benId, to = annId), publicA)
        }
        waitFor("calls allowed") { screen.videoCallAllowed }
        // From here Ben answers over REST alone: his socket's call updates would reach the event
        // bus that Ann's screen shares in this process (and, inside the screen's half-second debounce,
        // push out Ann's). disconnect() closes the socket on its own thread, hence the wait.
        ben.socket.socket.disconnect()
        waitFor("Ben's socket closed") { !ben.socket.socket.connected() }
        assertEquals(View.GONE, screen.binding.firstOverlay.visibility)

        screen.requestCall(false)
        waitFor("the calling banner") { screen.binding.firstOverlay.visibility == View.VISIBLE }

        // Ben answers: the countdown of the caller's screen stops and its call banner stays.
        val status = screen.binding.statusText
        val calling = RuntimeEnvironment.getApplication().getString(R.string.calling)
        waitFor("the countdown") { status.text.toString() != calling }
        val links = CopyOnWriteArrayList<ChatCallLinks>()
        val linksSeen = EventBus.listen(ChatCallLinks::class.java).subscribe { links.add(it) }
        answerCall(benId, annId)
        waitFor("Ben's answer on Ann's screen") { links.any { it.user.link?.reverseLink?.callRequest == "voice-call-established" } }
        linksSeen.dispose()
        waitFor("the countdown to stop") {
            val shown = status.text.toString()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            shown == status.text.toString()
        }
        assertEquals(View.VISIBLE, screen.binding.firstOverlay.visibility)

        val hangUps = CopyOnWriteArrayList<CallResponse>()
        val subscription = chat.streams.getBlockResponseFlow().subscribe { hangUps.add(it) }
        screen.onOptionsItemSelected(RoboMenuItem(R.id.action_chat_call))
        waitFor("the hang-up answer") { hangUps.isNotEmpty() }
        assertEquals(true, hangUps.single().result)
        assertEquals(View.GONE, screen.binding.firstOverlay.visibility)
        subscription.dispose()
    }

    /**
     * Job 21: blocking from the chat (POST /block) tells the other screens with a ChatBlockEvent,
     * the chat's user turns blocked, and the server then refuses Ben's chats.
     */
    @Test
    fun blockingLocksTheChat() {
        val (publicB, privateB) = keyPair()
        val (annId, benId) = signInAnnAndRegisterBen(publicB)
        val ben = connectBenSocket(benId, privateB)
        val chat = openChat(benId, publicB)
        val blockEvents = CopyOnWriteArrayList<ChatBlockEvent>()
        val subscription = EventBus.listen(ChatBlockEvent::class.java).subscribe { blockEvents.add(it) }

        chat.inputListener.setBlockedState(true)

        waitFor("the block event") { blockEvents.isNotEmpty() }
        subscription.dispose()
        assertEquals(benId, blockEvents.single().user.id)
        assertEquals(PeopleInteractiveState.BLOCKED.code, blockEvents.single().user.interactionState)
        waitForUser(chat) { it.link?.forwardLink?.state == PeopleInteractiveState.BLOCKED && it.link?.forwardLink?.block == true }
        var answer: ChatSocketResponse? = null
        runBlocking {
            ben.socket.sendChat(ChatMessage(localId = UUID.randomUUID().toString(), type = "message",
                body = MessageBody(message = "hello?"), from = benId, to = annId), null, "",
                object : SocketManager.ResponseCallback {
                    override fun onResponse(response: ChatSocketResponse?) { answer = response }
                })
        }
        assertEquals(false, answer?.ok)
        assertEquals("blocked", answer?.message)
    }

    /**
     * Jobs 10 and 11: Ann's first message to Ben is a hi; signed in as Ben, the app's hi inbox
     * lists Ann, and accepting her (POST /accept) turns the hi into a conversation.
     */
    @Test
    fun firstMessageIsAHiThatTheOtherUserAccepts() {
        val (publicB, privateB) = keyPair()
        val (annId, benId) = signInAnnAndRegisterBen(publicB)
        openChat(benId, publicB).inputListener.sendTextMessage("hi Ben")
        waitFor("the hi at the server") { peopleAsSeenBy(benId, "hi").contains(annId) }

        val prefs = koin.get<PreferenceStore>()
        prefs.token = login(benId)
        prefs.privateRasKey = privateB
        prefs.me = Me(id = benId, name = "Ben")
        val inbox = koin.get<HiPeopleViewModel>()
        var his: List<People.Hi> = emptyList()
        var accepted: String? = null
        val subscriptions = listOf(
            inbox.outputs.hiPeopleList().subscribe { his = it },
            inbox.outputs.successAcceptHiPeople().subscribe { accepted = it })
        inbox.inputs.fetchPeopleHi(false)
        waitFor("Ann in Ben's hi inbox") { his.any { it.id == annId } }

        inbox.inputs.acceptHiPeople(his.first { it.id == annId }, null)
        waitFor("the accept answer") { accepted == annId }
        subscriptions.forEach { it.dispose() }
        assertTrue(peopleAsSeenBy(benId, "conversations").contains(annId))
    }

    /** The callee answers the caller's voice call (POST /request/{caller} with the established type). */
    private fun answerCall(calleeId: String, callerId: String) {
        val body = JSONObject().put("type", "voice-call-established")
        assertTrue(JSONObject(backend.call(login(calleeId), "POST", "/request/$callerId", body)).getBoolean("ok"))
    }

    /**
     * The chat camera the chat screen started: the camera or gallery app it starts answers with
     * answer(its intent), the picture is confirmed, and the chat screen gets the camera's result.
     */
    private fun takePicture(screen: ChatWrapperFragment, answer: (Intent) -> Intent?) {
        val host = shadowOf(screen.requireActivity())
        val opened = host.nextStartedActivityForResult
        assertEquals(ChatCameraActivity::class.java.name, opened.intent.component?.className)
        val camera = Robolectric.buildActivity(ChatCameraActivity::class.java, opened.intent).setup().get()
        val asked = shadowOf(camera).nextStartedActivityForResult
        shadowOf(camera).receiveResult(asked.intent, Activity.RESULT_OK, answer(asked.intent))
        waitFor("the picture to confirm") { camera.supportFragmentManager.findFragmentByTag("PictureConfirmFragment")?.view != null }
        val confirm = camera.supportFragmentManager.findFragmentByTag("PictureConfirmFragment") as PictureConfirmFragment
        waitFor("the picture in the dialog") { confirm.binding.iconView.drawable != null }
        assertShown("the picture", confirm.binding.iconView, 100)
        tap("Send", confirm.binding.secondaryButton)
        assertTrue(camera.isFinishing)
        host.receiveResult(opened.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
    }

    private fun writeJpeg(file: File) = file.writeBytes(jpeg())

    /** The user adds a photo to their profile (POST /me/photos2), whose picture the media stand-in serves. */
    private fun addPhoto(userId: String, photoId: String) {
        val body = JSONObject().put("cloudinary", JSONObject().put("public_id", photoId))
        assertTrue(JSONObject(backend.call(login(userId), "POST", "/me/photos2", body)).getBoolean("ok"))
        val upload = Request.Builder().url("${backend.url}/demo/image/upload/$photoId").put(jpeg().toRequestBody()).build()
        OkHttpClient().newCall(upload).execute().close()
    }

    /** The ids of GET /people/{list} as the given user sees it. */
    private fun peopleAsSeenBy(viewerId: String, list: String): List<String> {
        val request = Request.Builder().url("${backend.url}/people/$list")
            .header("x-access-token", login(viewerId)).build()
        OkHttpClient().newCall(request).execute().use { response ->
            val data = JSONObject(response.body!!.string()).getJSONArray("data")
            return (0 until data.length()).map { data.getJSONObject(it).getString("id") }
        }
    }

    /**
     * Ann's chat screen with Ben, who has these photos, and what Ben's socket receives; Ann's
     * socket is up. With pausedFrames, frames come only as the test's clock moves (waitFor moves
     * it), so that a binding that asks for a rebind on every frame shows in assertSentRowSettles
     * instead of keeping the main looper busy for ever.
     */
    private fun chatWithBen(vararg benPhotos: String, pausedFrames: Boolean = false): Pair<ChatWrapperFragment, MutableList<ChatMessage>> {
        ShadowChoreographer.setPaused(pausedFrames)
        val (publicB, privateB) = keyPair()
        val (_, benId) = signInAnnAndRegisterBen(publicB)
        benPhotos.forEach { addPhoto(benId, it) }
        val received = connectBen(benId, privateB)
        val screen = openChatScreen(benId)
        waitFor("Ann's socket") { (screen.mPagerAdapter.fragmentCache[1] as ChatFragment).socketStatusSub.value == true }
        return screen to received
    }

    /**
     * Once the chat's last message, of this type, is sent and its row laid out for that, the
     * rows' bubble bindings have nothing left to do.
     */
    private fun ChatFragment.assertSentRowSettles(type: String) {
        val adapter = chatListAdapter
        waitFor("the sent $type row") {
            val last = adapter.items?.lastOrNull()
            val row = binding.listChats.findViewHolderForAdapterPosition(adapter.itemCount - 1)
            last?.type == type && last.outboundStatus == ChatMessageStatus.SENT &&
                row?.itemViewType == adapter.getItemViewType(adapter.itemCount - 1)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val pending = with(binding.listChats) {
            (0 until childCount).mapNotNull { DataBindingUtil.getBinding<DateTimeBaseBinding>(getChildAt(it))?.stub?.binding }
        }.filter { it.hasPendingBindings() }
        assertEquals(emptyList<ViewDataBinding>(), pending)
    }

    /** Ann types the text into the chat screen's box and taps send, once the socket is up. */
    private fun ChatFragment.typeAndSend(text: String) {
        val sendButton = binding.includeChatboxSection.sendButton
        waitFor("the socket to be up on the chat screen") { socketStatusSub.value == true && sendButton.hasOnClickListeners() }
        binding.includeChatboxSection.editText.setText(text)
        sendButton.performClick()
    }

    /** The chat screen with Ben on its chat tab, as SPMainActivity's nav graph opens it. */
    private fun openChatScreen(benId: String): ChatWrapperFragment {
        // A plain activity hosts the chat destination.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val wrapper = ChatWrapperFragment().apply {
            arguments = bundleOf("extra-input-from-people-nearby" to benId, "extra-input-selected-tab" to 1)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, wrapper).commitNow()
        waitFor("the chat page") { wrapper.mPagerAdapter.fragmentCache[1] is ChatFragment }
        return wrapper
    }

    /** The chat with Ben through the app's Koin definition, opened and holding his public key. */
    private fun openChat(benId: String, publicB: String): UserChatViewModel {
        val chat = koin.get<UserChatViewModel> { parametersOf(benId) }
        chat.inputListener.onChatOpened()
        waitForUser(chat) { it.pubkey == publicB }
        waitFor("Ann's socket") { koin.get<SocketManager>().socket.connected() }
        return chat
    }

    /** GET /user/{id} as the given user sees it. */
    private fun userAsSeenBy(viewerId: String, userId: String): JSONObject {
        val request = Request.Builder().url("${backend.url}/user/$userId")
            .header("x-access-token", login(viewerId)).build()
        OkHttpClient().newCall(request).execute().use { response ->
            assertEquals(200, response.code)
            return JSONObject(response.body!!.string())
        }
    }

    /** Ben signs up with his public key, then Ann; Ann's session is the app's, her socket connected. */
    private fun signInAnnAndRegisterBen(publicB: String, keysA: Pair<String, String> = keyPair()): Pair<String, String> {
        val (_, benId) = register("Ben", "m", publicB)
        val (publicA, privateA) = keysA
        val (tokenA, annId) = register("Ann", "f", publicA)
        val prefs = koin.get<PreferenceStore>()
        prefs.token = tokenA
        prefs.privateRasKey = privateA
        prefs.me = Me(id = annId, name = "Ann")
        val main = koin.get<MainViewModel>()
        mainViewModels.add(main)
        main.inputs.connectSocket()
        return annId to benId
    }

    /** Ben's own SocketManager, what it received (decrypted with his private key) and recalled. */
    private class Ben(
        val socket: SocketManager,
        val received: MutableList<ChatMessage>,
        val recalled: MutableList<Pair<String, String>>
    )

    private var annPublicKey = ""

    /** Ann's chat screen with Ben, whose socket can write to her (says); each has a key pair. */
    private fun chatScreenBenWritesTo(): Pair<ChatWrapperFragment, Ben> {
        val (publicA, privateA) = keyPair()
        val (publicB, privateB) = keyPair()
        val (_, benId) = signInAnnAndRegisterBen(publicB, publicA to privateA)
        annPublicKey = publicA
        val ben = connectBenSocket(benId, privateB)
        return openChatScreen(benId) to ben
    }

    /** Ben sends Ann a message of this type, encrypted for her public key. */
    private fun Ben.says(type: String, body: MessageBody) = runBlocking {
        socket.sendChat(ChatMessage(localId = UUID.randomUUID().toString(), type = type, body = body,
            from = socket.preferences.me!!.id!!, to = koin.get<PreferenceStore>().me!!.id!!), annPublicKey)
    }

    /** A small photo's JPEG bytes. */
    private fun jpeg(): ByteArray {
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }

    /** A small photo as a chat image travels: its JPEG bytes in base64. */
    private fun jpegBase64(): String = Base64.encodeToString(jpeg(), Base64.NO_WRAP)

    private fun connectBen(benId: String, privateKey: String): MutableList<ChatMessage> = connectBenSocket(benId, privateKey).received

    private fun connectBenSocket(benId: String, privateKey: String): Ben {
        val stored = CopyOnWriteArrayList<ChatMessage>()
        val recalled = CopyOnWriteArrayList<Pair<String, String>>()
        val token = login(benId)
        val preferences = object : PreferenceStore by fake() {
            override var token: String? = token
            override var privateRasKey: String? = privateKey
            override var me: Me? = Me(id = benId)
        }
        val chats = object : ChatService by fake() {
            override fun sendMessage(message: ChatMessage): Completable {
                stored.add(message)
                return Completable.complete()
            }

            override fun sendTextMessage(chatId: String, text: String): Completable {
                recalled.add(chatId to text)
                return Completable.complete()
            }
        }
        val context = RuntimeEnvironment.getApplication()
        val socketManager = SocketManager(context, chats, fake<PeopleApi>(), fake<UserApi>(), preferences)
        val main = MainViewModel(fake<MeApi>(), socketManager, preferences, WorkScheduler(context))
        mainViewModels.add(main)
        main.inputs.connectSocket()
        waitFor("Ben's socket") { socketManager.socket.connected() && socketManager.pendingGroupId != null }
        return Ben(socketManager, stored, recalled)
    }

    private val tokens = mutableMapOf<String, String>()

    private fun login(userId: String) = tokens.getValue(userId)

    private fun register(name: String, gender: String, pubkey: String): Pair<String, String> =
        backend.register(name, gender, pubkey).also { (token, id) -> tokens[id] = token }

    private fun waitForUser(viewModel: UserChatViewModel, matches: (User) -> Boolean) {
        var latest: User? = null
        val subscription: Disposable = viewModel.streams.getUserFlow().subscribe { latest = it }
        try {
            waitFor("the chat's user") { latest?.let(matches) == true }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; latest: $latest")
        } finally {
            subscription.dispose()
        }
    }

    /** Waits for a message of this chat in Ann's local store (Room, through ChatService). */
    private fun waitForStored(chatId: String, matches: (ChatMessage) -> Boolean): ChatMessage {
        var found: ChatMessage? = null
        waitFor("Ann's stored copy") {
            found = koin.get<ChatService>().getMessages(chatId).blockingFirst().firstOrNull(matches)
            found != null
        }
        return found!!
    }


    /**
     * Ben's repositories and settings, which his socket does not exercise here: every Completable
     * completes, streams are empty, a Single never answers, other values are null.
     */
    private inline fun <reified T : Any> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when {
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "equals" -> proxy === args?.get(0)
                method.name == "toString" -> "fake ${T::class.java.simpleName}"
                method.returnType == Completable::class.java -> Completable.complete()
                method.returnType == Single::class.java -> Single.never<Any>()
                method.returnType == Observable::class.java -> Observable.empty<Any>()
                method.returnType == Flowable::class.java -> Flowable.empty<Any>()
                method.returnType == java.lang.Boolean.TYPE -> false
                else -> null
            }
        } as T
}
