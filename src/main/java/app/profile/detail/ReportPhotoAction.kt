/*
 * Opens a confirmation dialog for reporting a profile photo, styling the whole title and
 * highlighting the photo's verification instructions inside the message. Confirming hands the
 * photo to ReportPhotoClickListener; cancelling only closes the dialog.
 */
package app.profile.detail

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.Log
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.Photo

class ReportPhotoAction(private val fragment: UserProfileDetailFragment) : (Photo) -> Unit {
    override fun invoke(photo: Photo) {
        Log.d(fragment.simpleName, "takeOnClickReportPhoto() -> photo = " + photo)
        val titleText = fragment.getString(R.string.profile_detail_not_real)
        val title = SpannableStringBuilder(titleText)
        // The span runs from 0 to the text length, so the title style covers every character.
        title.setSpan(
            TextAppearanceSpan(fragment.requireContext(), R.style.DialogReportReallyMeTitle),
            0,
            titleText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Missing instructions become empty parts, so a face instruction "A" with no hand
        // instruction gives "A + ".
        val reallyMeInstruction = arrayListOf(
            photo.instructions?.faceInstruction ?: "",
            photo.instructions?.handInstruction ?: ""
        ).joinToString(" + ")
        val messageText = fragment.getString(
            R.string.dialog_report_really_me_message,
            reallyMeInstruction
        )
        // Highlight the instruction inside the formatted message
        val start = messageText.indexOf(reallyMeInstruction)
        // Span ends are exclusive: an instruction of length 7 found at offset 12 is styled over
        // characters 12 to 18.
        val end = reallyMeInstruction.length + start
        val message = SpannableStringBuilder(messageText)
        message.setSpan(
            TextAppearanceSpan(fragment.requireContext(), R.style.DialogReportReallyMeInstruction),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.report, ReportPhotoClickListener(fragment, photo))
            .setNegativeButton(R.string.cancel_text) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
