/*
 * Drives the signed-in app through Robolectric: it builds and navigates real screens and relays
 * activity results between activities by hand. waitFor polls until the asynchronous work has
 * landed. Each check reads the server's copy of the current user through me(), or the
 * PreferenceStore copy, rather than trusting the screen alone. openEditProfile goes through
 * openAccount, so the edit screen is always reached from the account tab's Edit button, the way a
 * user reaches it. The Koin container, backend and token come from SignedInTest and are shared by
 * every test here.
 */
package app.editprofile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.editprofile.mytags.MyTagsViewModel
import app.home.actions.MyAccountFragment
import app.imagepreview.ImagePreviewFragment
import app.myaccount.seeking.MyProfileSeekingViewModel
import app.prefs.store.PreferenceStore
import app.register.Gender
import app.views.tags.TagView2
import com.tordatix.helium.R
import com.tordatix.helium.camera.ChatCameraActivity
import com.tordatix.helium.editprofile.EditMyProfileContentInputActivity
import com.tordatix.helium.editprofile.EditMyProfileFragment
import com.tordatix.helium.editprofile.mytags.MyTagsFragment
import com.tordatix.helium.splitpeople.SPMainActivity
import com.tordatix.helium.splitpeople.home.HomeNavFragment
import com.tordatix.helium.splitpeople.home.incompleteInfoPromptShown
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import testsupport.SignedInTest
import testsupport.assertShown
import testsupport.me
import testsupport.tapOnScreen
import testsupport.waitFor

/**
 * Jobs 33, 34, 35, 37 and 38 against the backend replacement: the edited profile text, the photos
 * and the tags from their screens, the seeking preferences through the app's Koin view model.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileJobsTest : SignedInTest() {

    private val koin get() = GlobalContext.get()

    /**
     * Job 33: on the account tab's Edit, each field opens its input screen showing that field's
     * input alone; occupation and about me typed there and saved with Done reach the server.
     */
    @Test
    fun editedTextReachesTheServer() {
        // startApp marks the welcome prompt as seen, so no dialog covers the screens the test
        // taps.
        val activity = startApp()
        val edit = openEditProfile(activity)
        // Only one content fragment exists among the editor's children, so single finds the text
        // tab's fragment.
        val content = edit.childFragmentManager.fragments.filterIsInstance<EditMyProfileFragment2>().single()
        // Each pair holds an edit-screen field and the space-joined names of the input views its
        // screen must show. For example, tapping etName must show etGenericInput and
        // llSubDescription, and nothing else.
        val fields = content.binding.run {
            listOf(etName to "etGenericInput llSubDescription", etOccupation to "etGenericInput",
                etDescriptionPlaceholder to "etDescription", etHeight to "npHeight", etSmoking to "llSmokingButtons",
                etEmojiDescriptionPlaceholder to "llEmoji", etFirstQuestionPlaceholder to "llFirstQuestion")
        }
        // Text to type, keyed by the input view name that shows it.
        val typed = mapOf("etGenericInput" to "Pilot", "etDescription" to "Likes long flights")
        for ((field, shown) in fields) {
            field.performClick()
            // The click started the input screen for a result; this takes that request so it can
            // be replayed.
            val request = shadowOf(activity).nextStartedActivityForResult
            // The input activity is built from the same intent, so it sees exactly the extras the
            // edit screen sent.
            val input = Robolectric.buildActivity(EditMyProfileContentInputActivity::class.java, request.intent).setup().get()
            val inputs = input.binding.run {
                mapOf("etGenericInput" to etGenericInput, "llSubDescription" to llSubDescription, "etDescription" to etDescription,
                    "npHeight" to npHeight, "llSmokingButtons" to llSmokingButtons, "llEmoji" to llEmoji, "llFirstQuestion" to llFirstQuestion)
            }
            // The names are joined in the map's insertion order, which matches the order used in
            // the expected strings.
            assertEquals(shown, inputs.filterValues { it.visibility == View.VISIBLE }.keys.joinToString(" "))
            // etName and etOccupation both use etGenericInput, so without skipping the name
            // "Pilot" would also be typed into the name.
            if (field !== content.binding.etName) typed[shown]?.let { (inputs.getValue(shown) as EditText).setText(it) }
            // Back finishes the input screen and sets its result.
            input.onBackPressed()
            // The input screen's result code and data are handed back to the main activity, as the
            // framework would do on return.
            shadowOf(activity).receiveResult(request.intent, shadowOf(input).resultCode, shadowOf(input).resultIntent)
        }
        var done = false
        // Subscribing before the click means the proceedDone emission cannot be missed.
        val subscription = edit.viewModel.outputs.proceedDone().subscribe { done = true }
        edit.binding.btnDone.performClick()
        waitFor("the profile update") { done }
        subscription.dispose()

        // The server's stored profile, read after the save has been confirmed.
        val profile = me().getJSONObject("profile")
        assertEquals("Pilot", profile.getString("occupation"))
        assertEquals("Likes long flights", profile.getString("description"))
    }

    @Test
    fun seekingIsSentOnlyAfterAChange() {
        // The view model comes from Koin, so the test drives it without opening its screen.
        val viewModel = koin.get<MyProfileSeekingViewModel>()
        var unchanged = 0
        var saved = 0
        val subscriptions = listOf(
            viewModel.outputs.noUpdatesStream().subscribe { unchanged++ },
            viewModel.outputs.successUpdateStream().subscribe { saved++ })
        // A snapshot of the server's seeking object, taken to show that an update with no changes
        // leaves it untouched.
        val before = me().getJSONObject("seeking").toString()
        // No input has changed yet, so the update must answer through noUpdatesStream and send
        // nothing.
        viewModel.inputs.updateSeeking()
        waitFor("the no-change answer") { unchanged == 1 }
        assertEquals(before, me().getJSONObject("seeking").toString())

        // Ages 25 to 35 and the genders m and tm, which the server should then store as age_from,
        // age_to and seeking_gender.
        viewModel.inputs.onAgeChanged(25..35)
        viewModel.inputs.onGendersChanged(listOf(Gender.m, Gender.tm))
        viewModel.inputs.updateSeeking()
        // Waits for both the success signal and the server's stored age_to, so the reads below see
        // the finished write.
        waitFor("the seeking update") { saved == 1 && me().getJSONObject("seeking").optInt("age_to") == 35 }
        subscriptions.forEach { it.dispose() }
        val seeking = me().getJSONObject("seeking")
        assertEquals(25, seeking.getInt("age_from"))
        // The genders are stored as a JSON array in the order they were given.
        assertEquals("[\"m\",\"tm\"]", seeking.getJSONArray("seeking_gender").toString())
    }

    /**
     * Job 34: on the photos tab, a plain picture and then a portrait (astronaut.jpg, made from
     * scikit-image's astronaut image) picked from the gallery and uploaded; the Cloudinary stand-in
     * finds no face and one face in them. "Make primary" makes the portrait primary on the server and
     * is refused for the picture with no face, which Delete then removes (PUT, DELETE /me/photos).
     */
    @Test
    fun primaryThenDeletedPhoto() {
        // Gallery picking needs storage permission, which Robolectric grants here without any
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = startApp()
        val edit = openEditProfile(activity)
        edit.binding.tabLayout.getTabAt(1)!!.select()
        // The tab's fragment must have a view before its grid can be read.
        waitFor("the photos tab") { edit.childFragmentManager.fragments.any { it is EditMyProfilePhotosFragment && it.view != null } }
        val grid = edit.childFragmentManager.fragments.filterIsInstance<EditMyProfilePhotosFragment>().single().binding.rvGalleryPhotos
        val cache = RuntimeEnvironment.getApplication().cacheDir
        // A 160 by 160 image of one solid colour, so face detection finds no face in it.
        val plain = File(cache, "plain.jpg").apply {
            outputStream().use { Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(70, 130, 180)) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // The portrait is copied from test resources into the cache, so it can be handed over as a
        // file URI like the plain picture.
        val portrait = File(cache, "portrait.jpg").apply { writeBytes(EditProfileJobsTest::class.java.getResource("/astronaut.jpg")!!.readBytes()) }
        // Plain goes first, so it becomes the first photo and starts out as the primary one.
        for (picture in listOf(plain, portrait)) {
            // Position 0 holds the plus tile, which opens the choice of photo source.
            waitFor("the plus") { grid.findViewHolderForAdapterPosition(0) != null }
            tapOnScreen(grid.findViewHolderForAdapterPosition(0)!!.itemView)
            choose(activity.getString(R.string.choose_photo_from_gallery))
            val request = shadowOf(activity).nextStartedActivityForResult
            // The picker activity is built from the request, then given the gallery result it
            // asked for, carrying the file's URI.
            val picker = Robolectric.buildActivity(ChatCameraActivity::class.java, request.intent).setup().get()
            shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            // Idling the main looper lets the result reach the preview fragment.
            shadowOf(Looper.getMainLooper()).idle()
            val preview = picker.supportFragmentManager.fragments.filterIsInstance<ImagePreviewFragment>().single()
            // Upload is only tapped once the filtered bitmap exists; before that there would be
            // nothing to send.
            waitFor("the picture in the preview") { preview.binding.previewImage.gpuImage.bitmapWithFilterApplied != null }
            tapOnScreen(preview.requireView().findViewById<View>(R.id.tvUpload)!!)
            // The picker finishes once the upload has completed.
            waitFor("the upload") { picker.isFinishing }
            // The picker's result code goes back to the main activity, which then refreshes its
            // grid.
            shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, null)
        }
        // Upload order is kept, so the plain picture reports 0 faces and the portrait 1.
        assertEquals(listOf(0, 1), photos().map { it.getInt("faces") })
        val (plainId, portraitId) = photos().map { it.getString("photo") }
        // Read fresh from the server on every call.
        val primary = { photos().filter { it.getBoolean("primary") }.map { it.getString("photo") } }
        assertEquals(listOf(plainId), primary())
        // as? gives null for the plus tile or for a holder not yet laid out, so waitFor can keep
        // polling.
        val item = { position: Int -> grid.findViewHolderForAdapterPosition(position) as? PhotoGridAdapter.PhotoViewHolder }
        // A user scrolls the photo to the screen before tapping it.
        val tapPhoto = { position: Int ->
            item(position)!!.itemView.run { requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true) }
            shadowOf(Looper.getMainLooper()).idle()
            tapOnScreen(item(position)!!.itemView)
        }

        // In this grid the photos sit at positions 2 and 3, and the test treats 3 as the portrait.
        waitFor("both photos in the grid") { item(3) != null }
        tapPhoto(3)
        choose(activity.getString(R.string.gallery_image_option_primary))
        waitFor("the portrait primary") { primary() == listOf(portraitId) }

        // The plain picture's info text hides once it stops being primary; waiting for that means
        // the grid has refreshed before the next tap.
        waitFor("the plain picture no longer primary") { item(2)?.binding?.infoText?.visibility == View.GONE }
        tapPhoto(2)
        choose(activity.getString(R.string.gallery_image_option_primary))
        // Making a picture with no face primary shows this dialog instead of sending a request.
        val refusal = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.primary_photo_picker), refusal.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // button1 is the dialog's positive button, which only closes it.
        tapOnScreen(refusal.findViewById<View>(android.R.id.button1)!!)
        // The refusal left the server's primary photo unchanged.
        assertEquals(listOf(portraitId), primary())

        tapPhoto(2)
        choose(activity.getString(R.string.gallery_image_option_delete))
        waitFor("the plain picture deleted") { photos().map { it.getString("photo") } == listOf(portraitId) }
    }

    /** Taps the row showing [text] in the list dialog shown last. */
    private fun choose(text: String) {
        // The list of the most recent dialog.
        val list = ShadowAlertDialog.getLatestAlertDialog().listView
        // Idling first lets the list create its rows before they are searched.
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if no row, or more than one, shows the text.
        val position = (0 until list.childCount).single { (list.getChildAt(it) as TextView).text.toString() == text }
        val row = list.getChildAt(position)
        assertShown(text, row)
        // performItemClick runs the dialog's item listener, as a tap would.
        list.performItemClick(row, position, list.getItemIdAtPosition(position))
        // Idling again runs whatever work the listener posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Jobs 34 and 35: the photos tab's plus, then a photo picked from the gallery and one taken
     * with the camera, each uploaded from the preview (Cloudinary stand-in, POST /me/photos2 with
     * the app's verify_id 0); both land on the server and show, loaded from the URLs the app
     * builds (the backend replacement as the CDN), in the edit grid (as squares) and on the account
     * card.
     */
    @Test
    fun photosFromGalleryAndCameraShow() {
        // Camera capture also needs write permission, so that it can save into the output URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registering an activity for the capture intent lets the app resolve it and start the
        // camera.
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(camera,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
        val activity = startApp()
        val edit = openEditProfile(activity)
        edit.binding.tabLayout.getTabAt(1)!!.select()
        waitFor("the photos tab") { edit.childFragmentManager.fragments.any { it is EditMyProfilePhotosFragment && it.view != null } }
        val grid = edit.childFragmentManager.fragments.filterIsInstance<EditMyProfilePhotosFragment>().single().binding.rvGalleryPhotos

        // The gallery photo goes first, so the server holds 1 photo after the first round and 2
        // after the second.
        for ((option, count) in listOf(1 to 1, 0 to 2)) { // the choices: camera, gallery
            waitFor("the plus") { grid.findViewHolderForAdapterPosition(0) != null }
            // The plus tile opens the choice only from its ivGallery icon.
            tapOnScreen(grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivGallery)!!)
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option)
            val request = shadowOf(activity).nextStartedActivityForResult
            val picker = Robolectric.buildActivity(ChatCameraActivity::class.java, request.intent).setup().get()
            val asked = shadowOf(picker).nextStartedActivityForResult.intent
            // A gallery pick answers with the file URI. The camera answers with no data, because
            // it writes into the URI the app gave it.
            val answer = if (option == 1) Intent().setData(Uri.fromFile(jpeg("picked.jpg"))) else null
            // The camera's part is played by writing a JPEG into the EXTRA_OUTPUT URI the picker
            // asked for.
            if (option == 0) picker.contentResolver.openOutputStream(asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!
                .use { jpeg("taken.jpg").inputStream().copyTo(it) }
            shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, answer)
            shadowOf(Looper.getMainLooper()).idle()
            val preview = picker.supportFragmentManager.fragments.filterIsInstance<ImagePreviewFragment>().single()
            preview.requireView().findViewById<View>(R.id.tvUpload)!!.performClick()
            waitFor("the upload") { picker.isFinishing }
            shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, null)
            // The server count is checked after each upload, so a lost upload fails in the round
            // it happened.
            assertEquals(count, photos().size)
        }
        waitFor("both photos in the grid") {
            (2..3).all { (grid.findViewHolderForAdapterPosition(it) as? PhotoGridAdapter.PhotoViewHolder)?.binding?.icon?.drawable is BitmapDrawable }
        }
        for (position in 2..3) {
            val photo = (grid.findViewHolderForAdapterPosition(position) as PhotoGridAdapter.PhotoViewHolder).binding.icon
            // A tile counts as square only if it is on screen and has a non-zero width equal to
            // its height.
            assertTrue("photo $position shows as a square", photo.isShown && photo.width > 0 && photo.height == photo.width)
        }

        // Back leaves the editor for the home screen, where the account card shows the primary
        // photo.
        activity.onBackPressed()
        val account = openAccount(activity)
        waitFor("the account card's photo") { account.binding.ivProfile.drawable is BitmapDrawable }
    }

    /** A small JPEG in the app's cache. */
    private fun jpeg(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        // A 40 by 40 bitmap compressed at quality 90; it only has to be a valid JPEG.
        outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /**
     * Turns the server's photos array into a list in server order.
     */
    private fun photos() = me().getJSONArray("photos").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    /**
     * Job 37: on the tags screen (opened from edit profile, with its sample chips), a tag typed and
     * added with the field's add button; then renamed, and removed with the remove icon a long tap
     * on its chip shows (POST, PUT, DELETE /user/mytags) in the stored profile.
     */
    @Test
    fun myTags() {
        // This test starts the activity directly, without startApp's welcome-prompt flag.
        val activity = Robolectric.buildActivity(SPMainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        // The two navigations follow the app's graph from home to the editor, then to the tags
        // screen.
        navHost.navController.navigate(R.id.action_homeNavFragment_to_editMyProfileFragment)
        navHost.navController.navigate(R.id.action_editMyProfileFragment_to_myTagsFragment)
        // Idling lets the navigation finish, so the tags fragment exists.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = navHost.childFragmentManager.fragments.filterIsInstance<MyTagsFragment>().single()
        // The three sample chips shown before the user has any tags.
        assertEquals(3, screen.binding.selectedTags.childCount)
        val field = screen.binding.searchInput
        field.setText("hiking")
        // An ACTION_UP one pixel from the field's right edge, at half its height, hits the add
        // button drawn at the end of the field.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.width - 1f, field.height / 2f, 0))

        val viewModel = koin.get<MyTagsViewModel>()
        val preferences = koin.get<PreferenceStore>()
        // The profile in PreferenceStore is updated once the server has accepted the tag.
        waitFor("the added tag") { preferences.me?.mytags?.map { it.tag } == listOf("hiking") }
        // The stored tag keeps the id the server gave it, which the rename below depends on.
        val added = preferences.me!!.mytags.single()

        // The rename goes through the view model the screen uses, with only the tag text changed.
        viewModel.actions.updateMyTag(added.copy(tag = "climbing"))
        waitFor("the renamed tag") { preferences.me?.mytags?.map { it.tag } == listOf("climbing") }
        // A long tap on the chip shows its remove icon, whose tap removes the tag.
        val chip = { screen.binding.tagsContainer.getChildAt(0) as TagView2 }
        waitFor("the renamed chip") { chip().textView.text.toString() == "climbing" }
        chip().performLongClick()
        waitFor("the remove icon") { chip().imgRemove.visibility == View.VISIBLE }
        // The long tap also saves the tag (its colours as the chip keeps them, without '#'): its
        // answer comes before the remove tap, else it could bring the removed tag back.
        waitFor("the long tap's save") { preferences.me?.mytags?.singleOrNull()?.bgcolor?.startsWith("#") == false }
        // The remove icon is tapped only after the long tap's save has returned.
        chip().imgRemove.performClick()
        waitFor("no tag on the server") { me().getJSONArray("mytags").length() == 0 }
    }

    /**
     * The current user's JSON as the backend stores it, read with the signed-in token.
     */
    private fun me() = backend.me(token)

    /** SPMainActivity from the launcher's sign-in, the welcome prompt already seen. */
    private fun startApp(): SPMainActivity {
        // The flag is stored before the activity starts, so the home screen does not show the
        // prompt.
        koin.get<PreferenceStore>().incompleteInfoPromptShown = true
        return Robolectric.buildActivity(SPMainActivity::class.java).setup().get()
    }

    /**
     * The activity's navigation host; the app screens are its child fragments.
     */
    private fun SPMainActivity.navHost() = supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment

    /** The home screen's My account tab. */
    private fun openAccount(activity: SPMainActivity): MyAccountFragment {
        // The home fragment and its view must exist before its bottom navigation can be used.
        waitFor("the home screen") { activity.navHost().childFragmentManager.fragments.any { it is HomeNavFragment && it.view != null } }
        val home = activity.navHost().childFragmentManager.fragments.filterIsInstance<HomeNavFragment>().single()
        // Selecting the item switches tabs as a tap on the bottom bar would.
        home.binding.bottomNavView.selectedItemId = R.id.myAccountFragment
        waitFor("my account") { home.childFragmentManager.fragments.any { it is MyAccountFragment && it.view != null } }
        return home.childFragmentManager.fragments.filterIsInstance<MyAccountFragment>().single()
    }

    /** My account's Edit button: the profile editor. */
    private fun openEditProfile(activity: SPMainActivity): EditMyProfileFragment {
        // The account tab is opened first, because the Edit button lives on it.
        openAccount(activity).binding.layoutBtnEditProfile.performClick()
        val navHost = activity.navHost()
        // Navigation is asynchronous, so the editor's view is awaited before it is returned.
        waitFor("profile editing") { navHost.childFragmentManager.fragments.any { it is EditMyProfileFragment && it.view != null } }
        return navHost.childFragmentManager.fragments.filterIsInstance<EditMyProfileFragment>().single()
    }
}
