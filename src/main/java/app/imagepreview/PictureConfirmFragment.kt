/*
 * Shows a confirmation dialog for a picture whose Uri arrives in the arguments under
 * "picture_uri", and finishes the host activity if the Uri or its bitmap is missing. A valid
 * bitmap is re-encoded to JPEG and decoded smaller. rotationSubject values then pass through a
 * filter and a mapper into a ChatImageFitter holding that smaller image. Clicks on closeButton go
 * to RotationToggleConsumer. Any dismissal of the dialog also finishes the activity.
 */
package app.imagepreview

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import app.databinding.PhotoPreviewBinding
import app.groups.places.ImageUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import com.jakewharton.rxbinding2.view.RxView.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

class PictureConfirmFragment : AppCompatDialogFragment() {

    /**
     * Binds to the view already returned by onCreateView through requireView, so it can only be
     * read from onViewCreated onward.
     */
    val binding by viewBinding { fragment: Fragment ->
        PhotoPreviewBinding.bind(fragment.requireView())
    }

    @JvmField
    val rotationSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    private val compositeDisposable by lazy { CompositeDisposable() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MyTheme_FloatingDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_image_confirm, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the cancel button, so closing the dialog always ends
        // the host activity.
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getParcelable<Uri>("picture_uri")?.let {
            Log.d("PictureConfirmFragment", "onViewCreated() -> uri = $it")

            val bitmap = ImageUtils.loadBitmapFromUri(requireContext(), it)
            if (bitmap == null) {
                Log.e(PictureConfirmFragment::class.java.simpleName, "onViewCreated() -> image IS NULL")

                Toast.makeText(requireContext(), getString(R.string.error_load_picture), Toast.LENGTH_LONG).show()

                requireActivity().finish()
            } else {
                // bitmap dimensions
                val dWidth = bitmap.width.toFloat()
                Log.d("PictureConfirmFragment", "dWidth = $dWidth")
                val dHeight = bitmap.height.toFloat()
                Log.d("PictureConfirmFragment", "dHeight = $dHeight")

                // view dimensions
                val vWidth = resources.getDimensionPixelSize(R.dimen.chat_picture_confirm_image_size)
                Log.d("PictureConfirmFragment", "vWidth = $vWidth")
                val vHeight = resources.getDimensionPixelSize(R.dimen.chat_picture_confirm_image_size)
                Log.d("PictureConfirmFragment", "vHeight = $vHeight")

                val targetDensity = requireContext().resources.getDimensionPixelSize(
                    R.dimen.chat_picture_confirm_image_size)
                val options = BitmapFactory.Options()
                // Halves each side on decode; the density pair set below may scale it further.
                options.inSampleSize = 2
                // Density scaling is applied only when the halved image still exceeds the target
                // size on some side.
                if (dWidth / 2 > targetDensity || dHeight / 2 > targetDensity) {
                         // Since targetDensity is positive, this reduces to dWidth > dHeight, so
                         // the longer side picks inDensity. For a 2000x1000 bitmap and a 500 px
                         // target, halving gives 1000x500. Then inDensity=1000 and
                         // inTargetDensity=500 scale it by 0.5 to 500x250.
                         if (dWidth / 2 * targetDensity > targetDensity * dHeight / 2) {
                             options.inTargetDensity = targetDensity
                             options.inDensity = (dWidth / 2).toInt()
                         } else {
                             options.inTargetDensity = targetDensity
                             options.inDensity = (dHeight / 2).toInt()
                         }
                }
                val outStream = ByteArrayOutputStream()
                // BitmapFactory options only apply when decoding encoded data, so the bitmap is
                // written out as full-quality JPEG first.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                val inImage = outStream.toByteArray()
                val scaledImage = BitmapFactory.decodeByteArray(inImage, 0,
                    inImage.size, options)
                // Clears the density the decoder set, so drawing does not rescale the bitmap a
                // second time; a failed decode leaves scaledImage null, and it goes to
                // ChatImageFitter as is.
                scaledImage?.setDensity(Bitmap.DENSITY_NONE)

                // The binding's closeButton is the rotate button; primaryButton is cancel.
                binding.primaryButton.setOnClickListener(SheetDismissListener(this))
                // Gets the Uri rather than the decoded bitmap.
                binding.secondaryButton.setOnClickListener(PhotoCaptureClickListener(this, it))

                // subscription is delayed so the image view is laid out before the image is fitted
                compositeDisposable.add(rotationSubject
                    .delaySubscription(250, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(ValidRotationFilter.INSTANCE)
                    .map(EditorRotationMapper.INSTANCE)
                    .subscribe(ChatImageFitter(scaledImage, this))
                )

                // throttleFirst drops any click arriving within 250 ms of an accepted one, so fast
                // taps do not stack rotations.
                compositeDisposable.add(clicks(binding.closeButton).throttleFirst(250, TimeUnit.MILLISECONDS).subscribe(
                    RotationToggleConsumer(this)
                ))
            }
        } ?: run {
            // Reached when there are no arguments or no Uri under "picture_uri".
            Log.e("PictureConfirmFragment", "onViewCreated() -> uri IS NULL...")

            Toast.makeText(requireContext(), getString(R.string.error_load_picture), Toast.LENGTH_LONG).show()

            requireActivity().finish()
        }
    }

    companion object
}
