/*
 * Shows a photo from the fragment arguments in a dialog and wires its message field and two
 * buttons through RxJava streams. onCreateView inflates the layout, then onViewCreated reads the
 * recipient, photo and liked flag, loads the image, enables the like button from text changes and
 * passes clicks to action objects. Every subscription is added to the base class's disposables.
 */
package app.chat.photolike

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.core.viewmodel.BaseDialogFragment
import app.groups.places.loadImageWithCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import com.tordatix.helium.databinding.DialogPhotoLikePromptBinding
import com.tordatix.helium.datamodel.Photo
import com.jakewharton.rxbinding2.view.RxView.clicks
import com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PhotoLikePromptFragment : BaseDialogFragment() {

    /**
     * Binds to requireView(), so it is usable only after onCreateView has returned the inflated
     * view.
     */
    val binding by viewBinding { fragment: Fragment ->
        DialogPhotoLikePromptBinding.bind(fragment.requireView())
    }
    /**
     * Resolved on first access, which needs the fragment to be attached to a context.
     */
    val inputMethodManager by lazy {
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_photo_like_prompt, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the recipient or the photo's image is missing, this returns before any listener is
        // set up, so both buttons stay inert.
        val recipient = requireArguments().getString(EXTRA_RECIPIENT) ?: return
        val photo = requireArguments().getParcelable<Photo>(EXTRA_PHOTO)
            .takeIf { it?.photo != null } ?: return
        // When the argument is absent, the liked flag defaults to true.
        val liked = requireArguments().getBoolean(EXTRA_LIKED, true)
        binding.imageView.loadImageWithCallback(photo.photo!!, centerCrop = true) { bitmap, _ ->
            binding.imageView.setImageBitmap(bitmap)
            // Invalidating the group makes it redraw around the newly set bitmap.
            binding.clipGroup.invalidate()
        }
        // Text events are debounced for 50 ms and then delivered on the main thread, because
        // setEnabled touches a view.
        textChangeEvents(binding.acetPhotoLikeMessage)
            .debounce(50, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(NonZeroCountMapper.INSTANCE)
            .subscribe(binding.btnLikePhoto::setEnabled)
            .addTo(disposables)
        // The close button is throttled to one click per 500 ms.
        clicks(binding.btnClose)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(DismissWithoutResultAction(this))
            .addTo(disposables)
        // Throttling for one second means a double tap sends the like only once.
        clicks(binding.btnLikePhoto)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(SendPhotoLikeAction(this, recipient, photo, liked))
            .addTo(disposables)
        // Touches on the dialog's decor view go to a listener that is given this fragment and its
        // root view.
        dialog?.window?.decorView?.setOnTouchListener(
            HideKeyboardOnTouchListener(this, view)
        )
    }

    companion object {
        const val EXTRA_RECIPIENT = "extra-input-recipient"
        const val EXTRA_PHOTO = "extra-input-photo"
        const val EXTRA_LIKED = "extra-input-liked"
    }
}
