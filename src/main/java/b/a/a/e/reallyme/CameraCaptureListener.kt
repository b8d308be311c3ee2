package b.a.a.e.reallyme

import android.os.Handler
import android.util.Log
import com.tordatix.helium.editprofile.reallyme.ReallyMeFragment
import com.otaliastudios.cameraview.CameraException
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CameraCaptureListener(private val fragment: ReallyMeFragment): b.n.a.a() {


  override fun a() {
    Log.d(ReallyMeFragment.TAG, "cameraListener::onCameraClosed()")
  }

  /**
   * Hides the progress indicator and reopens the camera view so the user can try again after the
   * error.
   */
  override fun b(exception: CameraException) {
    exception.printStackTrace()
    Log.e(ReallyMeFragment.TAG, "cameraListener::onCameraError(), exception")
    fragment.showProgress(false)
    fragment.binding.cameraView.open()
  }


  override fun c(result: b.n.a.j_2) {
    Log.d(ReallyMeFragment.TAG, "cameraListener::onPictureTaken()")
    // The timestamp only makes the name readable; createTempFile adds its own random part, so two
    // pictures taken in the same second still get separate files.
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val storageDir: File = fragment.requireContext().cacheDir
    val photoFile = File.createTempFile("JPEG_" + timeStamp + "_", ".JPEG", storageDir)
    val callback = FragmentFileHolder(fragment, photoFile)
    // Write the picture bytes to the file on the fallback camera thread
    val data = result.a
    b.n.a.e_2.a_4
    val handler = Handler()
    val task = b.n.a.d_2(data, photoFile, handler, callback)
    val worker = b.n.a.r.e_2.a("FallbackCameraThread")
    b.n.a.r.e_2.c = worker
    worker.f.post(task)
  }

}
