/*
 * Checks that rows written through the app's data sources come back unchanged from the Room
 * database. Each test builds its own Koin application from DataSourceModule, so the database is
 * opened with the same builder the app uses. The tests then insert a value on the io scheduler and
 * block until it finishes. Next they read the value back the same way and compare it. The database
 * and the Koin application are closed after every test.
 */
package com.tordatix.helium.datasource.local.room

import android.app.Application
import app.data.local.repository.ChatDataSource
import app.di.module.DataSourceModule
import app.di.module.LocationDao
import app.di.module.UserDao
import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.ChatMessageStatus
import com.tordatix.helium.datamodel.ForwardLinkSet
import com.tordatix.helium.datamodel.Link
import com.tordatix.helium.datamodel.Location
import com.tordatix.helium.datamodel.MessageBody
import com.tordatix.helium.datamodel.PeopleInteractiveState
import com.tordatix.helium.datamodel.Photo
import com.tordatix.helium.datamodel.Tag
import com.tordatix.helium.datamodel.User
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AppTest

/**
 * Opens the real AppDatabase the way the app does (DataSourceModule's Room builder, its file name
 * and migrations) and sends rows through the hand-kept DAO implementations and back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseRoundTripTest : AppTest() {

    /**
     * A private Koin application rather than the global one, so these tests do not use the App's
     * Koin context; it is set anew before each test.
     */
    private lateinit var koinApp: KoinApplication

    @Before
    fun setUp() {
        koinApp = koinApplication {
            androidContext(RuntimeEnvironment.getApplication())
            // Only DataSourceModule is loaded, so every dependency resolved below must come from
            // that module.
            modules(DataSourceModule(false).toModule())
        }
    }

    @After
    fun tearDown() {
        // The database is fetched and closed while Koin is still open; closing Koin first would
        // leave no way to reach it.
        koinApp.koin.get<AppDatabase>().close()
        koinApp.close()
    }

    /** Room refuses queries on the main thread, so every call is made on the io scheduler. */
    @Test
    fun chatMessageComesBackFromChatList() {
        val chats = koinApp.koin.get<ChatDataSource>()
        val message = ChatMessage(
            localId = "local-1", type = "message",
            body = MessageBody(message = "hello", latitude = 1.5, isRetag = true, height = 40),
            messageDate = 1700L, messageId = "m-1", from = "me", to = "you",
            placeholder = false, outboundDate = 1800L, outboundStatus = ChatMessageStatus.SENT
        )
        // blockingAwait keeps the read below from starting before the insert has finished.
        chats.insertChatMessage(message).subscribeOn(Schedulers.io()).blockingAwait()
        // The chat list is read for the recipient "you"; blockingFirst takes the stream's first
        // emission, which is expected to already hold the inserted row.
        val stored = chats.getChatMessages("you").subscribeOn(Schedulers.io()).blockingFirst()
        // Whole-object equality, so every field, including the nested body and the SENT status,
        // must survive the trip.
        assertEquals(listOf(message), stored)
    }

    @Test
    fun userComesBackFromPeopleUser() {
        val users = koinApp.koin.get<UserDao>()
        val user = User(
            id = "u-1", name = "Ann",
            photos = listOf(Photo(photo = "p-1", primary = true), Photo(photo = "p-2", chat = true)),
            tags = listOf(Tag("coffee", 2)), age = 30,
            link = Link(ForwardLinkSet(state = PeopleInteractiveState.HI_READ, messageDate = 5L, photoLikes = listOf("p-1")))
        )
        // The returned Completable runs only when subscribed, so blockingAwait here both starts
        // the write and waits for it.
        users.insertUsers(user).subscribeOn(Schedulers.io()).blockingAwait()
        val stored = users.getUser("u-1").subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals("Ann", stored.name)
        assertEquals(user.photos, stored.photos)
        // The stored user's primary and chat photo ids are expected to come from the photo flags:
        // p-1 is marked primary and p-2 is marked chat.
        assertEquals("p-1", stored.primaryPhotoId)
        assertEquals("p-2", stored.chatPhotoId)
        assertEquals(user.tags, stored.tags)
        assertEquals(30, stored.age)
        assertEquals(PeopleInteractiveState.HI_READ, stored.link?.forwardLink?.state)
        assertEquals(listOf("p-1"), stored.link?.forwardLink?.photoLikes)
        // The only 5 in the input is the forward link's messageDate, so the stored ranking is
        // expected to follow that date.
        assertEquals(5L, stored.ranking)
    }

    @Test
    fun locationIsSavedThenDeleted() {
        val locations = koinApp.koin.get<LocationDao>()
        val place = Location("loc-1", "Leeds", "UK", "Yorkshire", "0.9")
        locations.insertLocation(place).subscribeOn(Schedulers.io()).blockingAwait()
        // getLocations returns its rows directly instead of a stream, so it is wrapped in
        // Single.fromCallable to run off the main thread.
        val saved = Single.fromCallable { locations.getLocations() }.subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(place), saved)
        locations.deleteLocation(place).subscribeOn(Schedulers.io()).blockingAwait()
        val left = Single.fromCallable { locations.getLocations() }.subscribeOn(Schedulers.io()).blockingGet()
        // After the delete the table must be empty, not merely missing "loc-1".
        assertEquals(emptyList<Location>(), left)
    }
}
