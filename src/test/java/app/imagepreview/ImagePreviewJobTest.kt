package app.imagepreview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import app.imagepreview.ImagePreviewViewModel.EditFilter
import app.imagepreview.ImagePreviewViewModel.ImagePreset
import b.a.a.e.reallyme.ReallyMeViewModel
import com.tordatix.helium.R
import com.tordatix.helium.camera.ChatCameraActivity
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.ReallyMeVerification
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
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowToast
import testsupport.SignedInTest
import testsupport.me
import testsupport.waitFor

/**
 * Jobs 35 and 39 against the backend replacement, through the app's Koin view model: the editor's values
 * and their resets, then the edited picture uploaded (Cloudinary stand-in) and added to the
 * profile (POST /me/photos2), after which the reloaded profile holds the photo.
 */
@RunWith(RobolectricTestRunner::class)
class ImagePreviewJobTest : SignedInTest() {

    private val koin get() = GlobalContext.get()

    @Test
    fun editThenUpload() {
        val viewModel = koin.get<ImagePreviewViewModel>()
        viewModel.listener.setFilterValue(EditFilter.BRIGHTNESS, 80)
        viewModel.listener.setFilterValue(EditFilter.SMOOTHING, 30)
        viewModel.listener.selectPreset(ImagePreset.PEACH)
        assertEquals(ImagePreset.PEACH, viewModel.appliedFilters.value!!.first)
        assertEquals(80, viewModel.appliedFilters.value!!.second[EditFilter.BRIGHTNESS])

        // A reset puts each filter back to its editor default: 0 for smoothing, 50 for the rest.
        viewModel.listener.resetFilter(EditFilter.BRIGHTNESS)
        viewModel.listener.resetFilter(EditFilter.SMOOTHING)
        assertEquals(50, viewModel.appliedFilters.value!!.second[EditFilter.BRIGHTNESS])
        assertEquals(0, viewModel.appliedFilters.value!!.second[EditFilter.SMOOTHING])

        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "edited.jpg")
        picture.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        var uploaded: Me? = null
        var failure: Throwable? = null
        val subscriptions = listOf(
            viewModel.outputs.observeUploadSuccess().subscribe { uploaded = it },
            viewModel.outputs.observeUploadError().subscribe { failure = it })
        viewModel.uploadImage(picture.path, true, null)
        waitFor("the uploaded photo") { uploaded != null || failure != null }
        subscriptions.forEach { it.dispose() }
        assertEquals(null, failure)
        assertEquals(1, uploaded!!.photos.size)
        assertEquals(false, uploaded!!.verified)
    }

    /**
     * Job 35: a file picked from the gallery that is no picture leaves the preview with the
     * "something went wrong" toast, and nothing is uploaded.
     */
    @Test
    fun nonPictureLeavesThePreview() {
        ShadowBitmapFactory.setAllowInvalidImageData(false) // decode what is no picture to null, as a device does
        val text = File(RuntimeEnvironment.getApplication().cacheDir, "notes.txt").apply { writeText("no picture") }
        val gallery = Intent(RuntimeEnvironment.getApplication(), ChatCameraActivity::class.java)
            .putExtra("com.tordatix.helium.FOR_GALLERY", true).putExtra("com.tordatix.helium.IS_FROM_CAMERA", false)
        val picker = Robolectric.buildActivity(ChatCameraActivity::class.java, gallery).setup().get()
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(text)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(picker.getString(R.string.something_went_wrong_please_try_again), ShadowToast.getTextOfLatestToast())
        assertTrue(picker.isFinishing)
        assertEquals(0, backend.me(token).getJSONArray("photos").length())
    }

    /**
     * Job 39, ReallyMe: the selfie instructions (GET /me/verification) hand their id on with the
     * taken picture to the preview, whose upload with that id makes a verified photo.
     */
    @Test
    fun reallyMeSelfieIsVerified() {
        val reallyMe = koin.get<ReallyMeViewModel>()
        var instruction: ReallyMeVerification? = null
        var preview: Pair<Int, File>? = null
        val subscriptions = mutableListOf(
            reallyMe.inputs.verificationInstructions().subscribe { instruction = it },
            reallyMe.inputs.imagePreviewRequests().subscribe { preview = it })
        reallyMe.actions.fetchInstruction()
        waitFor("the instructions") { instruction != null }
        val selfie = File(RuntimeEnvironment.getApplication().cacheDir, "selfie.jpg")
        selfie.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        reallyMe.actions.onImageReady(selfie)
        assertEquals(instruction!!.id to selfie, preview)

        val viewModel = koin.get<ImagePreviewViewModel>()
        var uploaded: Me? = null
        subscriptions += viewModel.outputs.observeUploadSuccess().subscribe { uploaded = it }
        viewModel.uploadImage(selfie.path, true, preview!!.first)
        waitFor("the verified photo") { uploaded != null }
        subscriptions.forEach { it.dispose() }
        assertEquals(true, uploaded!!.verified)
    }
}
