/*
 * Applies the initial distance and wires the distance seek bar. It labels the distance, sets the
 * progress, blocks saving through a false tag, subscribes user changes to relabel on each step and
 * save after 400 ms of quiet, and after one second lets ResetTagRunnable set the tag to true.
 */
package app.myaccount.seeking;

import android.os.Handler;
import android.util.Log;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.tordatix.helium.R;
import com.tordatix.helium.myaccount.seeking.MyProfileSeekingFragment;
import com.jakewharton.rxbinding2.widget.RxSeekBar;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class InitialDistanceConsumer implements Consumer {

    public final MyProfileSeekingFragment fragment;

    public InitialDistanceConsumer(MyProfileSeekingFragment myProfileSeekingFragment) {
        this.fragment = myProfileSeekingFragment;
    }

    @Override
    public final void accept(Object obj) {
        MyProfileSeekingFragment fragment = this.fragment;
        int distance = (Integer) obj;
        Log.d(fragment.logTag, "takeInitialDistance() -> distance = " + distance);
        // Seek bar progress counts 10 km steps above 10 km
        int progress = (distance - 10) / 10;
        fragment.getBinding().actvDistanceValue.setText(fragment.getString(R.string.within_n_km,
                Integer.toString(distance, 10)));
        // The old chain is dropped first so a repeated initial value does not leave two savers
        // subscribed.
        Disposable distanceDisposable = fragment.distanceDisposable;
        if (distanceDisposable != null) {
            distanceDisposable.dispose();
        }
        fragment.getBinding().seekBarDistance.setProgress(progress);
        // Changes are not saved until the tag is set back to true
        fragment.getBinding().seekBarDistance.setTag(Boolean.FALSE);
        AppCompatSeekBar seekBarDistance = fragment.getBinding().seekBarDistance;
        Objects.requireNonNull(seekBarDistance, "view == null");
        // userChanges also emits the current progress on subscription, so that first value reaches
        // the saver while the tag is still false.
        Disposable disposable = RxSeekBar.userChanges(seekBarDistance)
                .doOnNext(new DistanceLabelConsumer(fragment))
                .debounce(400L, TimeUnit.MILLISECONDS)
                .subscribe(new SeekingDistanceConsumer(fragment));
        CompositeDisposable compositeDisposable = fragment.getCompositeDisposable();
        compositeDisposable.add(disposable);
        fragment.distanceDisposable = disposable;
        // new Handler() binds to the calling thread's looper, so this must run on a thread with a
        // looper, normally the main one.
        new Handler().postDelayed(new ResetTagRunnable(fragment), 1000L);
    }
}
