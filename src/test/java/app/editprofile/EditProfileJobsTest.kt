package app.editprofile

import android.os.Looper
import android.view.MotionEvent
import androidx.navigation.fragment.NavHostFragment
import app.editprofile.mytags.MyTagsViewModel
import app.myaccount.seeking.MyProfileSeekingViewModel
import app.prefs.store.PreferenceStore
import app.register.Gender
import com.tordatix.helium.R
import com.tordatix.helium.editprofile.mytags.MyTagsFragment
import com.tordatix.helium.splitpeople.SPMainActivity
import com.tordatix.helium.datamodel.Photo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignedInTest
import testsupport.me
import testsupport.waitFor

/**
 * Jobs 33, 34, 37 and 38 against the backend replacement, through the app's Koin view models: the edited
 * profile text and the seeking preferences reach the server (PUT /me).
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileJobsTest : SignedInTest() {

    private val koin get() = GlobalContext.get()

    @Test
    fun editedTextReachesTheServer() {
        val viewModel = koin.get<EditMyProfileViewModel>()
        var done = false
        val subscription = viewModel.outputs.proceedDone().subscribe { done = true }
        viewModel.inputs.occupationChanged("Pilot")
        viewModel.inputs.descriptionChanged("Likes long flights")
        viewModel.inputs.editDone()
        waitFor("the profile update") { done }
        subscription.dispose()

        val profile = me().getJSONObject("profile")
        assertEquals("Pilot", profile.getString("occupation"))
        assertEquals("Likes long flights", profile.getString("description"))
    }

    @Test
    fun seekingIsSentOnlyAfterAChange() {
        val viewModel = koin.get<MyProfileSeekingViewModel>()
        var unchanged = 0
        var saved = 0
        val subscriptions = listOf(
            viewModel.outputs.noUpdatesStream().subscribe { unchanged++ },
            viewModel.outputs.successUpdateStream().subscribe { saved++ })
        val before = me().getJSONObject("seeking").toString()
        viewModel.inputs.updateSeeking()
        waitFor("the no-change answer") { unchanged == 1 }
        assertEquals(before, me().getJSONObject("seeking").toString())

        viewModel.inputs.onAgeChanged(25..35)
        viewModel.inputs.onGendersChanged(listOf(Gender.m, Gender.tm))
        viewModel.inputs.updateSeeking()
        waitFor("the seeking update") { saved == 1 && me().getJSONObject("seeking").optInt("age_to") == 35 }
        subscriptions.forEach { it.dispose() }
        val seeking = me().getJSONObject("seeking")
        assertEquals(25, seeking.getInt("age_from"))
        assertEquals("[\"m\",\"tm\"]", seeking.getJSONArray("seeking_gender").toString())
    }

    /** Job 34: of two photos, the second is made primary and then the first deleted (PUT, DELETE /me/photos). */
    @Test
    fun primaryThenDeletedPhoto() {
        listOf("photo-a", "photo-b").forEach { id ->
            val body = JSONObject().put("cloudinary", JSONObject().put("public_id", id)).toString()
            val request = Request.Builder().url("${backend.url}/me/photos2").header("x-access-token", token)
                .post(body.toRequestBody("application/json".toMediaType())).build()
            OkHttpClient().newCall(request).execute().close()
        }
        val viewModel = koin.get<EditMyProfileViewModel>()
        val primary = { photos().filter { it.getBoolean("primary") }.map { it.getString("photo") } }
        assertEquals(listOf("photo-a"), primary())

        viewModel.inputs.setAsPrimary(Photo(photo = "photo-b"))
        waitFor("photo-b primary") { primary() == listOf("photo-b") }
        viewModel.inputs.deletePhoto(Photo(photo = "photo-a"))
        waitFor("photo-a deleted") { photos().map { it.getString("photo") } == listOf("photo-b") }
    }

    private fun photos() = me().getJSONArray("photos").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    /**
     * Job 37: on the tags screen (opened from edit profile, with its sample chips), a tag typed and
     * added with the field's add button; then renamed and removed (POST, PUT, DELETE /user/mytags)
     * in the stored profile.
     */
    @Test
    fun myTags() {
        val activity = Robolectric.buildActivity(SPMainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        navHost.navController.navigate(R.id.action_homeNavFragment_to_editMyProfileFragment)
        navHost.navController.navigate(R.id.action_editMyProfileFragment_to_myTagsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = navHost.childFragmentManager.fragments.filterIsInstance<MyTagsFragment>().single()
        assertEquals(3, screen.binding.selectedTags.childCount)
        val field = screen.binding.searchInput
        field.setText("hiking")
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.width - 1f, field.height / 2f, 0))

        val viewModel = koin.get<MyTagsViewModel>()
        val preferences = koin.get<PreferenceStore>()
        waitFor("the added tag") { preferences.me?.mytags?.map { it.tag } == listOf("hiking") }
        val added = preferences.me!!.mytags.single()

        viewModel.actions.updateMyTag(added.copy(tag = "climbing"))
        waitFor("the renamed tag") { preferences.me?.mytags?.map { it.tag } == listOf("climbing") }
        viewModel.actions.deleteMyTag(added)
        waitFor("no tag") { preferences.me?.mytags?.isEmpty() == true }
        assertEquals(0, me().getJSONArray("mytags").length())
    }

    private fun me() = backend.me(token)
}
