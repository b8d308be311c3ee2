/*
 * Persists the debounced age range: thumb positions are turned back into years and passed to the
 * view model's age input.
 */
package app.myaccount.seeking;

import com.tordatix.helium.myaccount.seeking.MyProfileSeekingFragment;

import io.reactivex.functions.Consumer;
import kotlin.ranges.IntRange;

public final class AgeRangeSaver implements Consumer {

    public final MyProfileSeekingFragment fragment;

    public AgeRangeSaver(MyProfileSeekingFragment myProfileSeekingFragment) {
        this.fragment = myProfileSeekingFragment;
    }

    @Override
    public final void accept(Object obj) {
        MyProfileSeekingFragment fragment = this.fragment;
        IntRange thumbRange = (IntRange) obj;
        int minThumbValue = thumbRange.getFirst();
        int maxThumbValue = thumbRange.getLast();
        // Thumb values are offset from the minimum age of 18
        fragment.getViewModel().inputs.age(new IntRange(minThumbValue + 18, maxThumbValue + 18));
    }
}
