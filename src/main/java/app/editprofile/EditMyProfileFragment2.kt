/*
 * Shows a user's profile fields (name, occupation, height, smoking, descriptions, first question
 * and tags) and lets each be edited. onViewCreated subscribes consumers to the view model's
 * initial values, to text changes and to a debounced photo-rearrange stream, and attaches click
 * listeners to the fields. Edited values come back through onActivityResult with request code 9;
 * each is pushed into the view model's inputs and written into the matching view. Every
 * subscription goes into the inherited disposables, and the view model is resolved through Koin
 * with the parent fragment as owner, so both fragments share one instance.
 */
package app.editprofile

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.core.viewmodel.BaseFragment
import app.databinding.FragmentEditMyProfileContentBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import com.tordatix.helium.customviews.mytags.TagContainerLayout
import com.tordatix.helium.datamodel.Photo
import com.jakewharton.rxbinding3.widget.textChanges
import com.vanniktech.emoji.EmojiEditText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel

class EditMyProfileFragment2 : BaseFragment() {

    /** The log tag its Java listeners write under. */
    @JvmField
    val logTag: String = simpleName

    /**
     * Logs name checks in isNameEmptyCheck; kept apart from logTag.
     */
    private val TAG = EditMyProfileFragment2::class.java.simpleName

    /**
     * Built on first access by BindingFactory below, so it needs the fragment's view to exist.
     */
    val binding by viewBinding(BindingFactory())
    /**
     * Scoped to requireParentFragment, so reading it while the fragment has no parent throws
     * IllegalStateException.
     */
    val viewModel by lazy { getKoin().getViewModel(owner = { ViewModelOwner.from(requireParentFragment()) }, clazz = EditMyProfileViewModel::class) }

    /**
     * Carries photo and int pairs; onViewCreated debounces it so only the last pair sent within
     * one second reaches RearrangePhotoConsumer.
     */
    val rearrangePhotoSubject: PublishSubject<Pair<Photo, Int>> = PublishSubject.create()

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 9 with RESULT_OK is handled; a cancelled result leaves every field as
        // it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 9) {
            // A missing extra becomes an empty string rather than null.
            val name = intent?.getStringExtra("extra-input-data") ?: ""
            // The selected type tells which profile field was edited
            val selectedEdittedInputType = intent?.getIntExtra(
                "extra-input-selected-type",
                -1
            )

            // A type of -1 (the extra is absent) or any value outside 1 to 7 matches no branch, so
            // nothing is changed.
            when (selectedEdittedInputType) {
                1 -> {
                    viewModel.inputs.editName(name)
                    binding.etName.setText(name)
                }
                2 -> {
                    viewModel.inputs.editOccupation(name)
                    binding.etOccupation.setText(name)
                }
                3 -> {
                    viewModel.inputs.editHeight(name)
                    binding.etHeight.setText(name)
                }
                4 -> {
                    // The value must parse as an integer or toInt throws NumberFormatException;
                    // for "2", editSmoking gets 2, the field shows smokingText(2) and the tag
                    // keeps "2".
                    viewModel.inputs.editSmoking(name.toInt())
                    binding.etSmoking.setText(smokingText(name.toInt()))
                    binding.etSmoking.tag = name
                }
                5 -> {
                    viewModel.inputs.editDescription(name)
                    binding.etDescriptionPlaceholder.setText(name)
                }
                6 -> {
                    viewModel.inputs.editEmojiDescription(name)
                    binding.etEmojiDescriptionPlaceholder.setText(name)
                }
                7 -> {
                    viewModel.inputs.editFirstQuestion(name)
                    binding.etFirstQuestionPlaceholder.setText(name)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_edit_my_profile_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installed on the root so taps anywhere on the content reach TapDetectTouchListener.
        binding.root.setOnTouchListener(TapDetectTouchListener(this))
        // The hint sits in a holder passed to EmojiHintConsumer; index 0 is the default, and on
        // older devices the array needs a second entry or the lookup below throws.
        val emojisHolder = Ref.ObjectRef<String>()
        emojisHolder.element = resources.getStringArray(R.array.emoji_description_hint)[0]
        // Below API 24 the second hint variant is used
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            emojisHolder.element = resources.getStringArray(R.array.emoji_description_hint)[1]
        }

        // textChanges emits the current text as soon as it is subscribed, so the consumer runs
        // once at once and then on each edit.
        disposables.add(
            binding.etEmojiDescriptionPlaceholder.textChanges()
                .subscribe(EmojiHintConsumer(this, emojisHolder))
        )

        disposables.add(
            viewModel.outputs.previewMe()
                .subscribe(TagsConsumer(this))
        )

        binding.etMyTagsPlaceholder.setOnClickListener(MyTagsClickListener(this))

        // subscribeOn moves the subscription to the io scheduler, and observeOn brings results
        // back to the main thread, where RearrangePhotoConsumer runs.
        disposables.add(
            rearrangePhotoSubject
                .debounce(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RearrangePhotoConsumer(this))
        )

        // These outputs deliver the stored values that fill each field when the view is built.
        disposables.add(
            viewModel.outputs.initialEditName()
                .subscribe(NameConsumer(this))
        )

        disposables.add(
            viewModel.outputs.initialEditOccupation()
                .subscribe(OccupationConsumer(this))
        )

        disposables.add(
            viewModel.outputs.initialEditDescription()
                .subscribe(DescriptionConsumer(this))
        )

        disposables.add(
            viewModel.outputs.initialEditMeEmojiDescription()
                .subscribe(DescriptionTextConsumer(this))
        )

        disposables.add(
            viewModel.outputs.initialEditFirstQuestion()
                .subscribe(FirstQuestionConsumer(this))
        )

        disposables.add(
            viewModel.outputs.initialEditSmoking()
                .subscribe(SmokingTextConsumer(this))
        )

        disposables.add(
            viewModel.outputs.initialEditHeight()
                .subscribe(HeightTextConsumer(this))
        )

        // skipInitialValue drops the text present at subscription, so name checks run only after
        // the user changes the field.
        disposables.add(
            binding.etName.textChanges()
                .skipInitialValue()
                .map(CharSequenceToStringMapper.instance)
                .subscribe(NameValidityConsumer(this))
        )

        // Capitalize the first letter of each word and lowercase the rest
        binding.tvFirstNameLabel.text = getString(R.string.register_hint_first_name).let { hint ->
            val builder = StringBuilder(hint)
            // Worked example: "FIRST name" becomes "First Name": F is title-cased and clears the
            // flag, I R S T are lowercased, the space sets the flag, n is title-cased and a m e
            // are lowercased.
            var atWordStart = true
            for (index in builder.indices) {
                val ch = builder[index]
                if (atWordStart) {
                    if (!Character.isWhitespace(ch)) {
                        builder.setCharAt(index, Character.toTitleCase(ch))
                        atWordStart = false
                    }
                } else if (Character.isWhitespace(ch)) {
                    atWordStart = true
                } else {
                    builder.setCharAt(index, Character.toLowerCase(ch))
                }
            }
            builder.toString()
        }

        // Each field opens its own editor through its listener; the result comes back through
        // onActivityResult.
        binding.etName.setOnClickListener(EditNameClickListener(this))
        binding.etOccupation.setOnClickListener(EditOccupationClickListener(this))
        // The listeners are told apart by the input type they open: EditNameClickListener2 opens
        // about me (5); the emoji description (6) and smoking (4) have their own below.
        binding.etDescriptionPlaceholder.setOnClickListener(EditNameClickListener2(this))
        binding.etSmoking.setOnClickListener(EditSmokingClickListener(this))
        binding.etHeight.setOnClickListener(EditHeightClickListener(this))
        binding.etEmojiDescriptionPlaceholder.setOnClickListener(EditEmojiDescriptionClickListener(this))
        binding.etFirstQuestionPlaceholder.setOnClickListener(EditFirstQuestionClickListener(this))
    }

    /**
     * Tints the name field red when it is empty and dark gray otherwise, logging the flag under
     * TAG.
     */
    fun isNameEmptyCheck(isEmpty: Boolean) {
        Log.d(TAG, "isNameEmpty() -> isEmpty = $isEmpty")
        binding.etName.backgroundTintList = ColorStateList.valueOf(
            if (isEmpty) {
                Color.RED
            } else {
                Color.DKGRAY
            }
        )
    }

    /**
     * Maps a smoking code to its label: 0, 1 and 2 get a string resource, while -1 and any other
     * value give an empty string; for example 1 gives the socially string.
     */
    fun smokingText(i: Int) = when (i) {
        -1 -> ""
        0 -> getString(R.string.edit_smoking_never)
        1 -> getString(R.string.edit_smoking_socially)
        2 -> getString(R.string.edit_smoking_regularly)
        else -> ""
    }

    // Binds the content views, failing with the name of the first missing one
    private class BindingFactory : Function1<Fragment, FragmentEditMyProfileContentBinding> {
        /**
         * Looks up the views in a fixed order and sets missingId before each lookup, so when one
         * is absent the loop of checks falls through with missingId naming that first absent view;
         * for example, if etName is missing, the lookups up to etMyTagsPlaceholder succeed and the
         * exception names etName. requireView throws if the fragment has no view yet.
         */
        override fun invoke(fragment: Fragment): FragmentEditMyProfileContentBinding {
            val view = fragment.requireView()
            var missingId = R.id.etDescriptionPlaceholder
            val etDescriptionPlaceholder: AppCompatEditText? = view.findViewById(R.id.etDescriptionPlaceholder)
            if (etDescriptionPlaceholder != null) {
                missingId = R.id.etEmojiDescriptionPlaceholder
                val etEmojiDescriptionPlaceholder: EmojiEditText? = view.findViewById(R.id.etEmojiDescriptionPlaceholder)
                if (etEmojiDescriptionPlaceholder != null) {
                    missingId = R.id.etFirstQuestionPlaceholder
                    val etFirstQuestionPlaceholder: EmojiEditText? = view.findViewById(R.id.etFirstQuestionPlaceholder)
                    if (etFirstQuestionPlaceholder != null) {
                        missingId = R.id.etHeight
                        val etHeight: AppCompatEditText? = view.findViewById(R.id.etHeight)
                        if (etHeight != null) {
                            missingId = R.id.etMyTagsPlaceholder
                            val etMyTagsPlaceholder: TagContainerLayout? = view.findViewById(R.id.etMyTagsPlaceholder)
                            if (etMyTagsPlaceholder != null) {
                                missingId = R.id.etName
                                val etName: AppCompatEditText? = view.findViewById(R.id.etName)
                                if (etName != null) {
                                    missingId = R.id.etOccupation
                                    val etOccupation: AppCompatEditText? = view.findViewById(R.id.etOccupation)
                                    if (etOccupation != null) {
                                        missingId = R.id.etSmoking
                                        val etSmoking: AppCompatEditText? = view.findViewById(R.id.etSmoking)
                                        if (etSmoking != null) {
                                            // The root is the binding's root and its scroll view.
                                            // A root that is not a NestedScrollView fails here
                                            // with a cast error rather than the missing-view
                                            // message.
                                            val root = view as NestedScrollView
                                            missingId = R.id.tv_first_name_label
                                            val tvFirstNameLabel: AppCompatTextView? = view.findViewById(R.id.tv_first_name_label)
                                            if (tvFirstNameLabel != null) {
                                                missingId = R.id.tv_my_tags_label
                                                val tvMyTagsLabel: AppCompatTextView? = view.findViewById(R.id.tv_my_tags_label)
                                                if (tvMyTagsLabel != null) {
                                                    return FragmentEditMyProfileContentBinding(
                                                        root,
                                                        etDescriptionPlaceholder,
                                                        etEmojiDescriptionPlaceholder,
                                                        etFirstQuestionPlaceholder,
                                                        etHeight,
                                                        etMyTagsPlaceholder,
                                                        etName,
                                                        etOccupation,
                                                        etSmoking,
                                                        tvFirstNameLabel,
                                                        tvMyTagsLabel
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the id into a readable package:type/name form for the message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
