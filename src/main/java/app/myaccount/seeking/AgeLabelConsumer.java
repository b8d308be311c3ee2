/*
 * Updates the age label while the thumbs move: each IntRange of thumb positions is shifted by 18
 * into years and written as the from-to text.
 */
package app.myaccount.seeking;

import com.tordatix.helium.R;
import com.tordatix.helium.myaccount.seeking.MyProfileSeekingFragment;

import io.reactivex.functions.Consumer;
import kotlin.ranges.IntRange;

public final class AgeLabelConsumer implements Consumer {

    public final MyProfileSeekingFragment fragment;

    public AgeLabelConsumer(MyProfileSeekingFragment myProfileSeekingFragment) {
        this.fragment = myProfileSeekingFragment;
    }

    @Override
    public final void accept(Object obj) {
        MyProfileSeekingFragment fragment = this.fragment;
        IntRange thumbRange = (IntRange) obj;
        int minThumbValue = thumbRange.getFirst();
        int maxThumbValue = thumbRange.getLast();
        // Thumb 0 means age 18, so thumbs 2 and 12 display ages 20 and 30; nothing is saved here,
        // only the text changes.
        fragment.getBinding().actvAgeValue.setText(fragment.getString(R.string.age_to_age,
                Integer.toString(minThumbValue + 18, 10),
                Integer.toString(maxThumbValue + 18, 10)));
    }
}
