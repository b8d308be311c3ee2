/*
 * Routes a like or unlike tap on a profile photo to one of two dialogs, chosen by the chat
 * restriction on the displayed user's forward link. A contact_limit restriction opens the Plus
 * popup on a fixed page; an exactly empty restriction opens the photo-like prompt, which gets the
 * recipient, the photo and the like flag as arguments and has the profile fragment as its target.
 * Photos without a photo id are ignored.
 */
package app.profile.detail

import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import app.chat.photolike.PhotoLikePromptFragment
import app.plus.referral.PlusPopupDialog
import com.tordatix.helium.datamodel.Photo

class LikeUnlikeAction(private val fragment: UserProfileDetailFragment) : (String, Photo, Boolean, AppCompatImageView) -> Unit {
    override fun invoke(recipientId: String, photo: Photo, like: Boolean, photoLikeIcon: AppCompatImageView) {
        Log.d(fragment.simpleName, "takeOnPerformLikeUnlikePhoto() -> recipientId = " + recipientId)
        Log.d(fragment.simpleName, "takeOnPerformLikeUnlikePhoto() -> photo = " + photo)
        Log.d(fragment.simpleName, "takeOnPerformLikeUnlikePhoto() -> like = " + like)
        if (photo.photo != null) {
            // Stored on the fragment before either branch, so it is kept even when no dialog
            // opens.
            fragment.photoLikeIcon = photoLikeIcon
            // If user, link or forward link is null the chain yields null, which matches neither
            // branch, so nothing is shown.
            if (fragment.user?.link?.forwardLink?.chatRestriction == "contact_limit") {
                val fm = fragment.parentFragmentManager
                val transaction = fm.beginTransaction()
                // Any popup already shown under this tag is removed in the same transaction, so
                // only one instance stays.
                val previous = fm.findFragmentByTag(PlusPopupDialog::class.java.simpleName)
                if (previous != null) {
                    transaction.remove(previous)
                }
                transaction.addToBackStack(null)
                val dialog = PlusPopupDialog()
                val args = Bundle()
                args.putInt("currentPage", 4)
                args.putBoolean("autoScroll", false)
                dialog.arguments = args
                dialog.show(transaction, PlusPopupDialog::class.java.simpleName)
            } else if (fragment.user?.link?.forwardLink?.chatRestriction == "") {
                val dialog = PhotoLikePromptFragment()
                dialog.arguments = bundleOf(
                    "extra-input-recipient" to recipientId,
                    "extra-input-photo" to photo,
                    "extra-input-liked" to like
                )
                dialog.setTargetFragment(fragment, 4)
                dialog.show(fragment.parentFragmentManager, PhotoLikePromptFragment::class.java.simpleName)
            }
        }
    }
}
