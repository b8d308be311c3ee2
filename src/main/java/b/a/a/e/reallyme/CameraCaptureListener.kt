/*
 * Reacts to camera events for the fragment. On an error it turns off the processing indicator and
 * reopens the camera view. On a captured picture it writes the image to a timestamped temporary
 * file in the app cache and hands that file to FragmentFileHolder.
 */
package b.a.a.e.reallyme

import android.util.Log
import com.tordatix.helium.editprofile.reallyme.ReallyMeFragment
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.os.Handler

class CameraCaptureListener(private val fragment: ReallyMeFragment): CameraListener() {


  override fun onCameraClosed() {
    Log.d(ReallyMeFragment.TAG, "cameraListener::onCameraClosed()")
  }

  override fun onCameraError(exception: CameraException) {
    exception.printStackTrace()
    Log.e(ReallyMeFragment.TAG, "cameraListener::onCameraError(), exception")
    // Clears the processing indicator before reopening, so the indicator does not stay on after
    // the failure.
    fragment.takeProgressProcessingImagePhoto(false)
    fragment.binding.layoutCameraView.open()
  }


  override fun onPictureTaken(result: PictureResult) {
    Log.d(ReallyMeFragment.TAG, "cameraListener::onPictureTaken()")
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val storageDir: File = fragment.requireContext().cacheDir
    // createTempFile adds random characters after the prefix, so two pictures taken in the same
    // second still get distinct names of the form JPEG_yyyyMMdd_HHmmss_ followed by random digits.
    val photoFile = File.createTempFile("JPEG_" + timeStamp + "_", ".JPEG", storageDir)
    val callback = FragmentFileHolder(fragment, photoFile)
    // Writes the picture bytes to the file off the main thread; the callback runs on the main
    // thread once the file is written
    result.toFile(photoFile, callback)
  }

}
