/*
 * Lets the user take a photo with the system camera or pick one from the gallery, then hands the
 * image Uri to a confirmation dialog or a preview fragment. onCreate reads the intent flags and
 * either checks camera and storage permissions before calling dispatchTakePictureIntent, or calls
 * openGallery; onRequestPermissionsResult resumes capture once permissions are granted.
 * dispatchTakePictureIntent creates a cache file through createImageFile and keeps its
 * FileProvider Uri in photoPathUri. onSaveInstanceState and onCreate carry that Uri across
 * recreation so onActivityResult can still find the captured image. onActivityResult then routes
 * the result by request code and the isForChat flag.
 */
package com.tordatix.helium.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.base.BaseActivity
import app.imagepreview.ImagePreviewFragment
import app.imagepreview.PictureConfirmFragment
import com.tordatix.helium.R
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatCameraActivity : BaseActivity() {

    /**
     * Nullable because it comes straight from getBooleanExtra on a possibly null intent; it is
     * compared with == true when passed on.
     */
    private var isForGallery: Boolean? = false
    /**
     * Set only in dispatchTakePictureIntent or restored from saved state; onActivityResult reads
     * it for camera results, so it must be set before a capture result arrives.
     */
    private lateinit var photoPathUri: Uri
    private var isForChat: Boolean = false
    private lateinit var imagePreviewFrag: ImagePreviewFragment
    /**
     * Public and never assigned in this class, so it stays false unless code elsewhere sets it; it
     * becomes the last flag passed to ImagePreviewFragment.newInstance.
     */
    var fromReallyMe: Boolean? = false

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The pattern yields a 15-character stamp at second resolution, and createTempFile adds
        // its own random digits, so two captures in the same second still get distinct names.
        val timeStamp: String =
            SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                Locale.getDefault()
            ).format(Date())

        // The app cache directory needs no storage permission to write, and the system may delete
        // its files when space runs low.
        val storageDir  = cacheDir

        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        ).apply {
            // Also records the absolute file path, as a plain path string rather than a Uri, in
            // the shared companion field.
            currentPhotoUri = absolutePath
        }
    }

    /**
     * Does nothing if no app handles ACTION_IMAGE_CAPTURE or the temp file cannot be created, and
     * the activity then stays open with no pending request.
     */
    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->

            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(packageManager)?.also {

                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    null
                }

                // Continue only if the File was successfully created
                photoFile?.also {
                    // The camera app writes to this content Uri instead of returning the image, so
                    // the result intent carries no picture and onActivityResult reads
                    // photoPathUri.
                    photoPathUri = FileProvider.getUriForFile(this, getString(R.string.authority_provider), photoFile)

                    // setFlags replaces any flags already on the intent; the read and write grants
                    // let the camera app open the provider Uri.
                    startActivityForResult(
                        takePictureIntent
                            .putExtra(MediaStore.EXTRA_OUTPUT, photoPathUri)
                            .setFlags(
                                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                            ),
                        REQUEST_IMAGE_CAPTURE)
                }
            }
        }
    }

    /**
     * Any result other than RESULT_OK, such as a cancelled camera or picker, finishes the activity
     * before the request code is checked.
     */
    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) {
            finish()
            return
        }

        // A camera result in chat mode goes straight to the confirmation dialog with the file Uri
        // kept from dispatchTakePictureIntent.
        if (requestCode == REQUEST_IMAGE_CAPTURE && isForChat) {
            // We take a photo from camera
            PictureConfirmFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("picture_uri", photoPathUri)
                }
            }.run {
                show(supportFragmentManager, PictureConfirmFragment::class.java.simpleName)
            }

            return
        }

        var photoUri: Uri? = null

        when (requestCode) {
            REQUEST_IMAGE_GET_FROM_GALLERY -> {
                // The picker returns the chosen image in the result intent's data, which may be
                // null.
                photoUri = data?.data
            }

            REQUEST_IMAGE_CAPTURE -> {
                // Reached only for a camera result outside chat mode, because chat-mode camera
                // results returned above.
                photoUri = photoPathUri
            }

            else -> {
                // Unknown request codes are logged and otherwise ignored.
                Log.e(ChatCameraActivity::class.java.simpleName, "onActivityResult() -> uri is NULL...")
                return
            }
        }

        if (!isForChat) {
            // For just background or just photo
            // In this case, we are from Settings
            imagePreviewFrag = ImagePreviewFragment.newInstance(photoUri.toString(), false, isForGallery == true, fromReallyMe == true)

            // replace means a later result swaps out the previous preview instead of stacking on
            // top of it.
            supportFragmentManager.run {
                beginTransaction()
                    .replace(R.id.layoutMain, imagePreviewFrag)
                    .commit()
            }

            return
        }

        // We're getting here if we're picking a photo from gallery
        // We take a photo from gallery
        PictureConfirmFragment().apply {
            arguments = Bundle().apply {
                // photoUri can be null here if the picker returned no data, and it is then stored
                // as a null parcelable.
                putParcelable("picture_uri", photoUri)
            }
        }.run {
            show(supportFragmentManager, PictureConfirmFragment::class.java.simpleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        title = ""

        // Missing extras default to false, so gallery mode is the default path.
        isForChat = intent?.getBooleanExtra(IS_FOR_CHAT, false) ?: false
        isForGallery = intent?.getBooleanExtra(IS_FOR_GALLERY, false)
        val isFromCamera = intent?.getBooleanExtra(IS_FROM_CAMERA, false)!!

        // On recreation the camera or gallery request is already pending; keep its target file.
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<Uri>(STATE_PHOTO_PATH_URI)?.let { photoPathUri = it }
            return
        }

        if (isFromCamera) {
            // open Camera
            val CAMERA = arrayOf(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            // All three permissions must be granted before capture; otherwise a single request for
            // all three is made with REQUEST_IMAGE_CAPTURE as its code, so
            // onRequestPermissionsResult can resume the capture.
            val cameraOK = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA)

            val storageReadOK = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE)

            val storageWriteOK = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if (cameraOK && storageReadOK && storageWriteOK) {
                dispatchTakePictureIntent()
            } else {
                // Just get permissions for Camera
                ActivityCompat.requestPermissions(this, CAMERA, REQUEST_IMAGE_CAPTURE)
            }
        }
        else {
            openGallery()
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Guarded because photoPathUri is lateinit and stays unset on the gallery path; reading it
        // unset would throw UninitializedPropertyAccessException.
        if (::photoPathUri.isInitialized) {
            outState.putParcelable(STATE_PHOTO_PATH_URI, photoPathUri)
        }
    }

    private fun openGallery() {
        // ACTION_PICK over the external image store returns to onActivityResult with
        // REQUEST_IMAGE_GET_FROM_GALLERY and the chosen content Uri in data.
        val pickPhoto = Intent(Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(pickPhoto , REQUEST_IMAGE_GET_FROM_GALLERY)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {

            REQUEST_IMAGE_CAPTURE -> {
                // Empty grantResults, as happens when the request is interrupted, counts as a
                // denial and finishes the activity.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    // We get here if all permissions were granted
                    dispatchTakePictureIntent()
                }
                else {
                    // We get here if one permission was denied
                    finish()
                }

                return
            }

            REQUEST_IMAGE_GET_FROM_GALLERY -> {
                // Only the first grant result is checked for this code.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // We get here if all permissions were granted
                    openGallery()
                }
                else {
                    // We get here if one permission was denied
                    finish()
                }

                return
            }
            else -> {
                // Ignore all other requests.
            }
        }

        // Reached only for request codes other than the two handled above, because both of those
        // branches return.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        /**
         * These codes are shared by the permission and activity-result callbacks, which tell the
         * two flows apart by them.
         */
        private const val REQUEST_IMAGE_CAPTURE = 2000
        private const val REQUEST_IMAGE_GET_FROM_GALLERY = 2001

        private const val IS_FOR_CHAT = "com.tordatix.helium.FOR_CHAT"
        private const val IS_FOR_GALLERY = "com.tordatix.helium.FOR_GALLERY"
        private const val IS_FROM_CAMERA = "com.tordatix.helium.IS_FROM_CAMERA"
        private const val STATE_PHOTO_PATH_URI = "photo_path_uri"

        /**
         * Process-wide and overwritten by each createImageFile call; reading it before any capture
         * throws UninitializedPropertyAccessException.
         */
        lateinit var currentPhotoUri: String
    }
}
