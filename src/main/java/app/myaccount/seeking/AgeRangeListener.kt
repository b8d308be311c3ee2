/*
 * Shows and clamps the age range chosen on the fragment's age seek bar. While a thumb moves,
 * onValueChanged only logs and rewrites the range label, adding 18 to each thumb offset. When
 * seeking stops, onStoppedSeeking widens the range so that it contains the bar's age indicator,
 * writes the thumbs back, and sends the offsets, not the ages, to the callback subject.
 */
package app.myaccount.seeking

import android.util.Log
import com.tordatix.helium.R
import com.tordatix.helium.myaccount.seeking.MyProfileSeekingFragment
import com.innovattic.rangeseekbar.RangeSeekBar
import io.reactivex.subjects.PublishSubject

class AgeRangeListener(
    val fragment: MyProfileSeekingFragment,
    val callback: PublishSubject<IntRange>) : RangeSeekBar.SeekBarChangeListener {
    /**
     * Nothing is sent to the callback here, so dragging emits no range until the drag ends.
     */
    override fun onValueChanged(minThumbValue: Int, maxThumbValue: Int) {
        Log.d(fragment.simpleName, "binding.seekBarAgeMax:: ageIndicatorValue = ${fragment.binding.seekBarAge.ageIndicatorValue}")
        Log.d(fragment.simpleName, "binding.seekBarAgeMax:: minThumbValue = $minThumbValue")
        Log.d(fragment.simpleName, "binding.seekBarAgeMax:: maxThumbValue = $maxThumbValue")
        // Thumb values are offsets from the minimum age of 18
        val minThumbValueText = (minThumbValue + 18).toString()
        val maxThumbValueText = (maxThumbValue + 18).toString()
        fragment.binding.textAgeRange.text = fragment.getString(R.string.age_to_age, minThumbValueText, maxThumbValueText)
    }

    override fun onStartedSeeking() {
    }

    override fun onStoppedSeeking() {
        var minThumbValue = fragment.binding.seekBarAge.minThumbValue
        var maxThumbValue = fragment.binding.seekBarAge.maxThumbValue
        // ageIndicatorValue is an age, so subtracting 18 puts it on the same offset scale as the
        // thumbs.
        val ageIndicatorValue = fragment.binding.seekBarAge.ageIndicatorValue - 18
        // For example, an indicator of 30 gives offset 12; thumbs at 15 and 20 become 12..20, and
        // the label then reads 30 to 38.
        if (minThumbValue > ageIndicatorValue) {
            minThumbValue = ageIndicatorValue
        }
        if (maxThumbValue < ageIndicatorValue) {
            maxThumbValue = ageIndicatorValue
        }
        fragment.binding.seekBarAge.minThumbValue = minThumbValue
        fragment.binding.seekBarAge.maxThumbValue = maxThumbValue
        // The range is emitted in offsets, for example 12..20 and not 30..38.
        callback.onNext(minThumbValue..maxThumbValue)
    }
}
