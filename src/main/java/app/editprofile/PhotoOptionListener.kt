/*
 * Handles a choice in a photo's options dialog by matching the chosen label against localized
 * option strings. It then passes a primary-photo, chat-background or delete request to the
 * fragment's view model inputs.
 */
package app.editprofile

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.Photo

class PhotoOptionListener(
    private val options: List<String>,
    private val activity: FragmentActivity,
    private val photo: Photo,
    private val fragment: EditMyProfilePhotosFragment,
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface, which: Int) {
        // Matching is by label text, so options must hold exactly these resource strings. An
        // unmatched label does nothing, but the dialog is still dismissed.
        when (options[which]) {
            activity.getString(R.string.gallery_image_option_primary) -> {
                // Only a photo whose faces count is exactly 1 can become primary. Zero or several
                // faces shows an explanatory alert instead.
                if (photo.faces == 1) {
                    fragment.viewModel.inputs.setAsPrimary(photo)
                } else {
                    MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogTheme).run {
                        setTitle(R.string.primary_photo)
                        setMessage(R.string.primary_photo_picker)
                        setPositiveButton(
                            R.string.ok_text,
                            DismissDialogListener.instance
                        )
                        show()
                    }
                }
            }
            activity.getString(R.string.gallery_image_option_chat) -> {
                fragment.viewModel.inputs.setAsChatBackground(photo)
            }
            activity.getString(R.string.gallery_image_option_delete) -> {
                fragment.viewModel.inputs.deletePhoto(photo)
            }
        }
        dialogInterface.dismiss()
    }
}
