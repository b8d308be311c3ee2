/*
 * Applies the initial seeking age range to the screen and wires the age seek bar. It writes the
 * from-to label, positions both thumbs, then replaces any earlier subscription with a chain that
 * relabels on every thumb change and saves the range after 400 ms of quiet.
 */
package app.myaccount.seeking;

import android.util.Log;

import com.tordatix.helium.R;
import com.tordatix.helium.myaccount.seeking.MyProfileSeekingFragment;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import kotlin.ranges.IntRange;

public final class AgeRangeConsumer implements Consumer {

    public final MyProfileSeekingFragment fragment;

    public AgeRangeConsumer(MyProfileSeekingFragment myProfileSeekingFragment) {
        this.fragment = myProfileSeekingFragment;
    }

    @Override
    public final void accept(Object obj) {
        MyProfileSeekingFragment fragment = this.fragment;
        IntRange ageFromTo = (IntRange) obj;
        Log.d(fragment.logTag, "takeInitialSeekingAge() -> ageFromTo = " + ageFromTo);
        // The label takes the years directly, unlike AgeLabelConsumer, which shifts thumb values
        // first.
        fragment.getBinding().actvAgeValue.setText(fragment.getString(R.string.age_to_age,
                Integer.toString(ageFromTo.getFirst(), 10),
                Integer.toString(ageFromTo.getLast(), 10)));
        // Disposing the old chain first keeps a second initial range from leaving two savers
        // running.
        Disposable ageDisposable = fragment.ageDisposable;
        if (ageDisposable != null) {
            ageDisposable.dispose();
        }
        // Thumb values start at 0 for the minimum age of 18
        fragment.getBinding().seekBarAgeMax.setMinThumbValue(ageFromTo.getFirst() - 18);
        // For a range of 25 to 40 the thumbs sit at 7 and 22.
        fragment.getBinding().seekBarAgeMax.setMaxThumbValue(ageFromTo.getLast() - 18);
        PublishSubject<IntRange> seekBarSubject = PublishSubject.create();
        fragment.getBinding().seekBarAgeMax.setSeekBarChangeListener(new AgeRangeListener(fragment, seekBarSubject));
        // debounce lets only the last value of a burst through, so a drag saves once, while
        // doOnNext keeps the label current on every step.
        Disposable disposable = seekBarSubject.doOnNext(new AgeLabelConsumer(fragment))
                .debounce(400L, TimeUnit.MILLISECONDS)
                .subscribe(new AgeRangeSaver(fragment));
        CompositeDisposable compositeDisposable = fragment.getCompositeDisposable();
        compositeDisposable.add(disposable);
        // Kept both in the composite, for teardown with the fragment, and in ageDisposable, so the
        // next call can drop this chain alone.
        fragment.ageDisposable = disposable;
    }
}
