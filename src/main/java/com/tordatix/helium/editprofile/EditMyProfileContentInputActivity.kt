/*
 * Edits one profile field, chosen by an integer type in the launching intent, and returns the
 * edited value to the caller. onCreate shows the matching input (a text field, an emoji
 * description, a height picker or smoking buttons) and fills it from the initial-data extra.
 * returnResult reads the same widget back and returns it with RESULT_OK under "extra-input-data",
 * along with the type. It runs both on back press and on the toolbar home arrow. For smoking, the
 * current choice is kept in smokingChoice and mirrored in the button row's tag, and the tag is
 * what returnResult reads.
 */
package com.tordatix.helium.editprofile

import android.app.Activity
import android.content.Intent
import android.icu.util.LocaleData
import android.icu.util.ULocale
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.core.ui.databinding.ActivityEditMyProfileInputBinding
import app.editprofile.BottomSheetDismissListener
import app.editprofile.KeyboardHideTouchListener
import app.editprofile.SelectFirstOptionListener
import app.editprofile.SelectSecondOptionListener
import app.editprofile.SelectThirdOptionListener
import app.groups.places.RightDrawableTouchListener
import app.core.viewmodel.BusListenerActivity
import com.tordatix.helium.R
import com.vanniktech.emoji.EmojiPopup
import java.util.Locale

class EditMyProfileContentInputActivity : BusListenerActivity() {

    companion object {
        /**
         * No branch in onCreate or returnResult handles 0, so with this type the screen shows no
         * field-specific widget and the result carries only the type.
         */
        const val DEFAULT_TYPE = 0
    }

    var selectedType: Int = DEFAULT_TYPE
    /**
     * Raw prefill value taken from the intent; for the smoking type it must parse as an Int.
     */
    var initialData: String? = ""
    /**
     * Uses 0 for never, 1 for socially and 2 for regularly, and -1 when nothing is chosen;
     * updateSmokingSelection paints the buttons from it.
     */
    var smokingChoice: Int? = null
    /**
     * Replaced in onCreate; its positions are the height picker's values, so returnResult indexes
     * it with the picker value.
     */
    var heightOptions : ArrayList<String> = ArrayList()
    lateinit var binding: ActivityEditMyProfileInputBinding

    /**
     * Puts a grey close icon at the end of the field and clears the text when
     * RightDrawableTouchListener reports a touch on it.
     */
    fun setupClearButton(text: AppCompatEditText) {
        val imgClose = ContextCompat.getDrawable(text.context, R.drawable.icon_grey_close)
        // setCompoundDrawables uses the bounds as set, so they are needed here; a 100-pixel square
        // icon ends up drawn at 20 by 20.
        imgClose?.setBounds(0, 0, imgClose.intrinsicHeight/5, imgClose.intrinsicWidth/5)
        text.setCompoundDrawables(null, null, imgClose, null)

        text.setOnTouchListener(RightDrawableTouchListener(
                { it.text.clear() }
                , text))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resizes the layout above the soft keyboard so inputs and the emoji popup stay visible.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding =
                ActivityEditMyProfileInputBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Bundle.getInt returns 0 for a missing key, so the fallback only takes effect when there
        // are no extras at all.
        selectedType = intent?.extras?.getInt("extra-input-selected-type")
                ?: DEFAULT_TYPE

        initialData = intent?.extras?.getString("extra-input-initial-data")

        setSupportActionBar(binding.toolbarx)
        supportActionBar?.title = null
        supportActionBar?.show()
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val metricHeights : ArrayList<String> = arrayListOf()
        // 140..213 is inclusive, giving 74 entries from "140cm" to "213cm"; the trailing "---"
        // makes 75 and stands for no answer.
        metricHeights.addAll((140..213).map { "$it" + "cm" })
        metricHeights.add("---")
        val numArray = metricHeights.toTypedArray()
        val arr = resources.getStringArray(R.array.height_imperial)
        var heightChoices: ArrayList<String> = ArrayList(arr.toList())
        // From API 28, ICU's measurement system decides the list: UK and US get imperial heights,
        // while SI and any other system get the metric list.
        if (Build.VERSION.SDK_INT >= 28) {
            val measurementSystem = LocaleData.getMeasurementSystem(ULocale.getDefault())
            if (measurementSystem == LocaleData.MeasurementSystem.SI) {
                heightChoices = ArrayList(numArray.toList())
            } else if (measurementSystem == LocaleData.MeasurementSystem.UK || measurementSystem == LocaleData.MeasurementSystem.US) {
                heightChoices = ArrayList(arr.toList())
            } else {
                heightChoices = ArrayList(numArray.toList())
            }
        } else {
            // if device that App is on uses metric system
            when (Locale.getDefault().country.uppercase()) {
                "US", "LR", "MM", "GB" -> { // Imperial units are common in these countries.
                    heightChoices = ArrayList(arr.toList())
                }
                else  -> {
                    heightChoices = ArrayList(numArray.toList())
                }
            }
        }
        heightOptions = heightChoices

        when (selectedType) {
            6 -> { // emoji profile
                binding.actvTitle.text = getString(R.string.profile_emoji_title)
                binding.llEmoji.isVisible = true
                binding.etEmojiDescription.setText(initialData)
                binding.tvDescription.isVisible = false
                // The first hint is used from Android N up and the second one below it; the whole
                // hint is then shrunk to 80% size.
                var hint = resources.getStringArray(R.array.emoji_description_hint)[0]
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) hint = resources.getStringArray(R.array.emoji_description_hint)[1]
                val ssBuilder = SpannableString(hint)
                val sizeSpn = RelativeSizeSpan(.8f)
                ssBuilder.setSpan(sizeSpn, 0, hint.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                binding.etEmojiDescription.hint = ssBuilder

                setupClearButton(binding.etEmojiDescription)

                val emojiPopup: EmojiPopup = EmojiPopup.Builder.fromRootView(binding.root)
                        .setKeyboardAnimationStyle(R.style.emoji_fade_animation_style)
                        .build(binding.etEmojiDescription)
                // Keeps the system keyboard from opening on focus so that the emoji popup shown
                // next is the input method.
                binding.etEmojiDescription.showSoftInputOnFocus = false
                emojiPopup.show()
                binding.etEmojiDescription.setOnClickListener(BottomSheetDismissListener(emojiPopup))
                binding.root.setOnTouchListener(KeyboardHideTouchListener(this))

            }
            7 -> { // first question
                binding.actvTitle.text = getString(R.string.my_first_question_title)
                binding.llFirstQuestion.isVisible = true
                binding.etFirstQuestion.setText(initialData)
                binding.tvDescription.isVisible = false
              }
            1 -> { // first name
                binding.actvTitle.text = getString(R.string.register_hint_first_name).titleCase()
                binding.etGenericInput.visibility = View.VISIBLE
                binding.etGenericInput.setText(initialData)
                setupClearButton(binding.etGenericInput)
                binding.tvDescription.text = getString(R.string.edit_description_first_name)
                binding.llSubDescription.isVisible = true
            }
            2 -> { // occupation
                binding.actvTitle.text = getString(R.string.edit_occupation)
                binding.etGenericInput.visibility = View.VISIBLE
                binding.etGenericInput.setText(initialData)
                setupClearButton(binding.etGenericInput)
                binding.tvDescription.text = getString(R.string.edit_description_occupation)
            }
            5 -> { // about me
                binding.actvTitle.text = getString(R.string.about_me)
                binding.etDescription.visibility = View.VISIBLE
                binding.etDescription.setText(initialData)
                binding.tvDescription.text = getString(R.string.edit_description_aboutme)
            }
            3 -> { // height
                binding.actvTitle.text = getString(R.string.edit_height)
                binding.npHeight.visibility = View.VISIBLE
                // The picker range runs 0..size-1 to match displayedValues; for the metric list
                // that is 0..74.
                binding.npHeight.maxValue = heightOptions.size - 1
                binding.npHeight.minValue = 0
                binding.npHeight.displayedValues = heightOptions.toTypedArray()
                // If initialData is null or not in the list, the picker starts on the last entry,
                // which is "---" in the metric list.
                val index = heightOptions.indexOf(initialData)
                binding.npHeight.value = if (index == -1) {
                    heightOptions.size - 1
                } else {
                    index
                }
                binding.tvDescription.text = getString(R.string.edit_description_height)
            }
            4 -> { // smoking
                binding.actvTitle.text = getString(R.string.edit_smoking)
                binding.llSmokingButtons.visibility = View.VISIBLE
                // A null or empty value means no choice (-1); text that is not an integer makes
                // toInt throw.
                smokingChoice =
                    if (initialData.isNullOrEmpty()) {
                        -1
                    } else {
                        initialData!!.toInt()
                    }
                // returnResult reads the choice from this tag, not from smokingChoice.
                binding.llSmokingButtons.tag = smokingChoice

                updateSmokingSelection()
                binding.tvDescription.text = getString(R.string.edit_description_smoke)
                binding.btnSmokingNever.setOnClickListener(SelectFirstOptionListener(this))
                binding.btnSmokingSocially.setOnClickListener(SelectSecondOptionListener(this))
                binding.btnSmokingRegularly.setOnClickListener(SelectThirdOptionListener(this))
            }
        }

    }

    /**
     * Clears all three buttons first so only one stays selected; -1 or any value outside 0..2
     * leaves all of them unselected.
     */
    fun updateSmokingSelection() {
        binding.btnSmokingNever.isSelected = false
        binding.btnSmokingSocially.isSelected = false
        binding.btnSmokingRegularly.isSelected = false
        when (smokingChoice) {
            0 -> binding.btnSmokingNever.isSelected = true
            1 -> binding.btnSmokingSocially.isSelected = true
            2 -> binding.btnSmokingRegularly.isSelected = true
        }
    }

    override fun onBackPressed() {
        // returnResult already calls finish, so the result is set before the default back handling
        // runs.
        returnResult()
        super.onBackPressed()
    }

    fun returnResult() {
        val resultIntent = Intent()
        // The type is echoed back so the caller knows which field the data belongs to.
        resultIntent.putExtra("extra-input-selected-type", selectedType)
        when (selectedType) {
            6 -> {
                resultIntent.putExtra("extra-input-data",
                        binding.etEmojiDescription.text.toString())
            }
            7 -> {
                resultIntent.putExtra("extra-input-data",
                        binding.etFirstQuestion.text.toString())
            }
            5 -> {
                resultIntent.putExtra("extra-input-data",
                        binding.etDescription.text.toString())
            }
            3 -> {
                // Choosing "---" returns an empty string, so the caller sees a cleared height
                // rather than the placeholder.
                val heightResult = if (heightOptions.get(binding.npHeight.value) == "---") "" else heightOptions.get(binding.npHeight.value)
                resultIntent.putExtra("extra-input-data",
                        heightResult)
            }
            2 -> {
                resultIntent.putExtra("extra-input-data",
                        binding.etGenericInput.text.toString())
            }
            1 -> {
                resultIntent.putExtra("extra-input-data",
                        binding.etGenericInput.text.toString())
            }
            4 -> {
                // A missing tag falls back to -1, which is returned as "-1"; a tag that is not an
                // Int makes the cast throw.
                val smoked = (binding.llSmokingButtons.tag ?: -1) as Int
                resultIntent.putExtra("extra-input-data",
                        smoked.toString())
            }
        }
        // RESULT_OK is returned even when nothing was changed, so the caller receives the current
        // widget value in every case.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.d(simpleName, "onOptionsItemSelected() -> item = ${item.title}")
        // The toolbar's up arrow returns the result the same way the back button does.
        return if (item.itemId == android.R.id.home) {
            Log.d(simpleName, "onOptionsItemSelected() -> android.R.id.home")
            returnResult()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}

// Capitalizes the first letter of each word and lowercases the rest.
private fun String.titleCase(): String {
    val builder = StringBuilder(this)
    var capitalizeNext = true
    // Traced on " first NAME": the leading space is skipped, "f" becomes "F", "irst" stays
    // lowercase, the space rearms capitalizeNext, and "NAME" becomes "Name".
    for (index in builder.indices) {
        val char = builder[index]
        if (capitalizeNext) {
            if (!Character.isWhitespace(char)) {
                // toTitleCase differs from uppercasing for a few digraph characters, which take
                // their title-case form.
                builder.setCharAt(index, Character.toTitleCase(char))
                capitalizeNext = false
            }
        } else if (Character.isWhitespace(char)) {
            capitalizeNext = true
        } else {
            builder.setCharAt(index, Character.toLowerCase(char))
        }
    }
    return builder.toString()
}
