/*
 * Dialog-button callback that opens CameraActivity in gallery mode for the photos fragment. It
 * reports whether the camera was chosen, and the result comes back to the fragment under request
 * code 68.
 */
package app.editprofile

import android.content.DialogInterface
import android.content.Intent
import com.tordatix.helium.camera.CameraActivity

class CameraPickerListener(
    private val fragment: EditMyProfilePhotosFragment
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        // Only index 0 counts as the camera; every other index sends false.
        val isFromCamera = which == 0
        val activity = fragment.activity
        if (activity != null) {
            val intent = Intent(activity, CameraActivity::class.java)
            intent.putExtra("com.tordatix.helium.FOR_GALLERY", true)
            intent.putExtra("com.tordatix.helium.IS_FROM_CAMERA", isFromCamera)
            fragment.startActivityForResult(intent, 68)
        }
    }
}
