/*
 * Shows a dialog asking what the user thinks of the app, with the app's name coloured inside the
 * question. It wires three tappable frames and a close button to listener objects, each built with
 * this fragment. When the dialog is cancelled, it reports RESULT_CANCELED to the target fragment.
 * The view model comes from Koin's sharedViewModel, so it is the activity-scoped
 * UserRatingViewModel instance rather than one owned by this dialog.
 */
package app.rating

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.databinding.FragRatingsBinding
import app.ui.base.BaseDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RatingDialogFragment : BaseDialogFragment() {
    val binding by viewBinding(FragRatingsBinding::bind)
    val viewModel: UserRatingViewModel by sharedViewModel()

    /**
     * Runs on back press or other cancels, not on dismiss calls. With no target fragment set,
     * nothing is reported.
     */
    override fun onCancel(dialog: DialogInterface) {
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.frag_ratings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Outside taps are ignored, so the dialog closes only through the close button or back,
        // and back ends in onCancel.
        dialog?.setCanceledOnTouchOutside(false)

        val appName = getString(R.string.helium)
        val ratingsQuestion = getString(R.string.ratings_what_do_you_think_of_helium, appName)

        // Highlight the app name inside the question text
        val appNameIndex = ratingsQuestion.indexOf(appName, 0, false)
        // Text later inserted at either edge of the span is not coloured.
        val spanExclusive = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

        val spanned = SpannableString(ratingsQuestion).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.green_icon_global)),
                appNameIndex,
                appNameIndex + appName.length,
                spanExclusive
            )
        }

        binding.tvRatingsQuestion.text = spanned
        // Each listener receives this fragment instead of a lambda.
        binding.btnClose.setOnClickListener(RatingsDismissClickListener(this))

        binding.tvSad.text = "\uD83D\uDE1E"
        binding.tvHappy.text = "\uD83D\uDE00"
        binding.tvMeh.text = "\uD83D\uDE10"

        binding.flHappy.setOnClickListener(RatingsHappyClickListener(this))
        binding.flMeh.setOnClickListener(RatingsMehClickListener(this))
        binding.flSad.setOnClickListener(RatingsSadClickListener(this))
    }

    companion object
}
