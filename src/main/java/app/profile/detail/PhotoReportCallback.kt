package app.profile.detail

import android.util.Log
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.Photo
import io.reactivex.functions.Consumer

/**
 * Handles a successful photo report by recording the photo id locally, refreshing its row and
 * confirming to the user.
 */
class PhotoReportCallback(private val fragment: UserProfileDetailFragment) : Consumer<Photo> {
    override fun accept(photo: Photo) {
        Log.d(fragment.simpleName, "takeSuccessReportUserPhoto() -> photo = " + photo)
        val adapter = fragment.adapter
        // Throws if the reported photo has no id.
        val photoId = photo.photo!!
        // The setting's set is read-only, so the id joins a copy, and the save below persists it.
        val reportedPhotoIDs = adapter.preference.localSettings.reportedPhotoIDs + photoId
        val localSettingRepository = adapter.preference
        localSettingRepository.localSettings =
            localSettingRepository.localSettings.copy(reportedPhotoIDs = reportedPhotoIDs)
        // Adapter positions are shifted by the header rows placed between the photos
        val index = adapter.photos.indexOfFirst { it.photo == photoId }
        when (index) {
            // Photo 0 sits at position 1, photo 1 at 3, and photo n at n + 3 from then on, e.g.
            // photo 2 at 5.
            0 -> adapter.notifyItemChanged(index + 1)
            1 -> adapter.notifyItemChanged(index + 2)
            else -> adapter.notifyItemChanged(index + 3)
        }
        MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogTheme)
            .setTitle(R.string.dialog_report_success_title)
            .setMessage(R.string.dialog_report_success_really_me_message)
            .setPositiveButton(R.string.ok_text) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
