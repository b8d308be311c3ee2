/*
 * Shows the user's own age on the age seek bar: each emitted Integer is logged under the
 * fragment's log tag and then passed to the bar unchanged as its indicator value, with no 18
 * offset applied here.
 */
package app.myaccount.seeking;

import android.util.Log;

import com.tordatix.helium.myaccount.seeking.MyProfileSeekingFragment;

import io.reactivex.functions.Consumer;

public final class AgeIndicatorConsumer implements Consumer {

    public final MyProfileSeekingFragment fragment;

    public AgeIndicatorConsumer(MyProfileSeekingFragment myProfileSeekingFragment) {
        this.fragment = myProfileSeekingFragment;
    }

    @Override
    public final void accept(Object obj) {
        MyProfileSeekingFragment fragment = this.fragment;
        int myAge = (Integer) obj;
        Log.d(fragment.logTag, "takeMyAge() -> myAge = " + myAge);
        fragment.getBinding().seekBarAgeMax.setAgeIndicatorValue(myAge);
    }
}
