/*
 * Exercises the picture editor, its upload and two camera paths against the test backend.
 * editThenUpload drives ImagePreviewViewModel from Koin: listener calls change appliedFilters, a
 * pair of the chosen preset and a map of filter values. uploadImage then reports on two Rx
 * streams, one carrying the updated Me and one carrying errors, and the test subscribes to both
 * before calling it. The screen tests build ChatCameraActivity, ReallyMeActivity and
 * ReallyMeImagePreviewActivity with Robolectric and hand results between them with receiveResult,
 * because Robolectric starts no activity and answers no request by itself.
 */
package app.imagepreview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.di.api.MeApi
import app.home.actions.MyAccountFragment
import app.imagepreview.ImagePreviewViewModel.EditFilter
import app.imagepreview.ImagePreviewViewModel.ImagePreset
import b.a.a.e.reallyme.ReallyMeDialogFragment
import com.tordatix.helium.R
import com.tordatix.helium.camera.ChatCameraActivity
import com.tordatix.helium.camera.ReallyMeImagePreviewActivity
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.editprofile.reallyme.ReallyMeActivity
import com.tordatix.helium.splitpeople.SPMainActivity
import com.tordatix.helium.splitpeople.home.HomeNavFragment
import java.io.File
import jp.co.cyberagent.android.gpuimage.GPUImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * Jobs 35 and 39 against the backend replacement: through the app's Koin view model, the editor's
 * values and their resets, then the edited picture uploaded (Cloudinary stand-in) and added to the
 * profile (POST /me/photos2), after which the reloaded profile holds the photo; through the
 * screens, a picked file that is no picture and the ReallyMe selfie.
 */
@RunWith(RobolectricTestRunner::class)
class ImagePreviewJobTest : SignedInTest() {

    /**
     * Read on each use, so the Koin container is looked up only once a test body runs.
     */
    private val koin get() = GlobalContext.get()

    @Test
    fun editThenUpload() {
        val viewModel = koin.get<ImagePreviewViewModel>()
        viewModel.listener.setFilterValue(EditFilter.BRIGHTNESS, 80)
        viewModel.listener.setFilterValue(EditFilter.SMOOTHING, 30)
        viewModel.listener.selectPreset(ImagePreset.PEACH)
        // The pair's first element is the preset and its second the value map; selecting PEACH
        // after setting values leaves brightness at 80.
        assertEquals(ImagePreset.PEACH, viewModel.appliedFilters.value!!.first)
        assertEquals(80, viewModel.appliedFilters.value!!.second[EditFilter.BRIGHTNESS])

        // A reset puts each filter back to its editor default: 0 for smoothing, 50 for the rest.
        viewModel.listener.resetFilter(EditFilter.BRIGHTNESS)
        viewModel.listener.resetFilter(EditFilter.SMOOTHING)
        assertEquals(50, viewModel.appliedFilters.value!!.second[EditFilter.BRIGHTNESS])
        assertEquals(0, viewModel.appliedFilters.value!!.second[EditFilter.SMOOTHING])

        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "edited.jpg")
        // A real 40 by 40 JPEG is written, so the upload is given a file of actual image data at a
        // plain path.
        picture.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        var uploaded: Me? = null
        var failure: Throwable? = null
        // Both streams are subscribed before uploadImage so neither outcome is missed; either one
        // ends the wait, and a failure then shows in the null check instead of as a timeout.
        val subscriptions = listOf(
            viewModel.outputs.observeUploadSuccess().subscribe { uploaded = it },
            viewModel.outputs.observeUploadError().subscribe { failure = it })
        viewModel.uploadImage(picture.path, true, null)
        waitFor("the uploaded photo") { uploaded != null || failure != null }
        // Disposed before the assertions, so a failing assertion leaves no subscription behind.
        subscriptions.forEach { it.dispose() }
        assertEquals(null, failure)
        // The upload yields a profile with exactly one photo, and it is unverified, unlike the
        // ReallyMe selfie in the last test.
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
        // A plain text file is what the gallery answers with, so decoding it gives no bitmap.
        val text = File(RuntimeEnvironment.getApplication().cacheDir, "notes.txt").apply { writeText("no picture") }
        // The two extras open ChatCameraActivity for the gallery rather than the camera; its setup
        // starts a request for a result, which the test answers below.
        val gallery = Intent(RuntimeEnvironment.getApplication(), ChatCameraActivity::class.java)
            .putExtra("com.tordatix.helium.FOR_GALLERY", true).putExtra("com.tordatix.helium.IS_FROM_CAMERA", false)
        val picker = Robolectric.buildActivity(ChatCameraActivity::class.java, gallery).setup().get()
        // The request the activity started is answered with RESULT_OK and the text file's uri, as
        // a gallery would.
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(text)))
        // Idling the main looper lets the failed decode and its toast happen before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(picker.getString(R.string.something_went_wrong_please_try_again), ShadowToast.getTextOfLatestToast())
        assertTrue(picker.isFinishing)
        assertEquals(0, backend.me(token).getJSONArray("photos").length())
    }

    /**
     * Job 39, ReallyMe, from My Account with the camera permissions granted: add ReallyMe, "Sounds
     * good", the selfie taken with the capture button under the instructions (GET /me/verification)
     * and uploaded from the preview with their id, after which the account shows the verified badge
     * and no longer invites to verify.
     */
    @Test
    fun reallyMeSelfieIsVerified() {
        // The blocking GET /me fills the stored profile before the home screen starts.
        koin.get<MeApi>().getMe().blockingGet()
        val main = Robolectric.buildActivity(SPMainActivity::class.java).setup().get()
        val navHost = main.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        val home = navHost.childFragmentManager.fragments.first() as HomeNavFragment
        home.binding.bottomNavView.selectedItemId = R.id.myAccountFragment
        waitFor("My Account") { main.findViewById<View>(R.id.btnAddReallyMe)?.isShown == true }
        // The permissions are granted before the tap, so they are already held when My Account
        // handles it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*MyAccountFragment.REQUIRED_PERMISSIONS)
        main.findViewById<View>(R.id.btnAddReallyMe)!!.performClick()
        // Looked up by the class's simple name as tag in the home fragment's child fragment
        // manager on every use, since the dialog is only added after the tap.
        val dialog = { home.childFragmentManager.findFragmentByTag(ReallyMeDialogFragment::class.java.simpleName) as ReallyMeDialogFragment? }
        waitFor("the ReallyMe dialog") { dialog()?.view?.findViewById<View>(R.id.btnSoundsGood)?.isShown == true }
        dialog()!!.requireView().findViewById<View>(R.id.btnSoundsGood)!!.performClick()

        // The intent started by the dialog's button is taken from the main activity's shadow and
        // built by hand.
        val reallyMe = Robolectric.buildActivity(ReallyMeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Non-empty instructions show the verification data has reached the screen.
        waitFor("the instructions") { reallyMe.findViewById<TextView>(R.id.actvFaceInstruction)!!.text.isNotEmpty() }
        val capture = reallyMe.findViewById<ImageView>(R.id.btnCapture)!!
        assertNotNull("the capture button shows", capture.drawable)
        capture.performClick()
        // peek leaves the request queued, so the next line can take it.
        waitFor("the preview") { shadowOf(reallyMe).peekNextStartedActivityForResult()?.intent?.component?.className == ReallyMeImagePreviewActivity::class.java.name }
        val request = shadowOf(reallyMe).nextStartedActivityForResult
        // The capture starts the preview for a result under request code 4; that request's intent
        // is used again below to hand the result back.
        assertEquals(4, request.requestCode)
        val preview = Robolectric.buildActivity(ReallyMeImagePreviewActivity::class.java, request.intent).setup().get()
        // The preview is ready once its GPUImage gives a bitmap with the filter applied.
        waitFor("the selfie in the preview") { preview.findViewById<GPUImageView>(R.id.previewImage)?.gpuImage?.bitmapWithFilterApplied != null }
        preview.findViewById<View>(R.id.tvUpload)!!.performClick()
        // The preview finishing is the sign that its upload completed.
        waitFor("the verified photo") { preview.isFinishing }
        // The preview's result code and intent go back to ReallyMeActivity under the original
        // request, after which it must be finishing.
        shadowOf(reallyMe).receiveResult(request.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        assertTrue(reallyMe.isFinishing)

        // The main activity is still alive, so its views are polled until the verified state
        // reaches them.
        waitFor("the verified badge") { main.findViewById<View>(R.id.ivReallyMe)!!.isShown }
        assertFalse("no invitation to verify", main.findViewById<View>(R.id.btnAddReallyMe)!!.isShown)
        // The server's first photo must carry verified true.
        assertTrue(backend.me(token).getJSONArray("photos").getJSONObject(0).getBoolean("verified"))
    }
}
