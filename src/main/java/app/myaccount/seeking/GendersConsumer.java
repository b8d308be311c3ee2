/*
 * Shows the initial seeking genders and makes the label open the picker. The list is joined with a
 * comma and a space through GenderLabelMapper, then any previous click subscription is replaced by
 * one that opens the picker with this list.
 */
package app.myaccount.seeking;

import android.util.Log;

import com.tordatix.helium.myaccount.seeking.MyProfileSeekingFragment;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

public final class GendersConsumer implements Consumer {

    public final MyProfileSeekingFragment fragment;

    public GendersConsumer(MyProfileSeekingFragment myProfileSeekingFragment) {
        this.fragment = myProfileSeekingFragment;
    }

    @Override
    public final void accept(Object obj) {
        MyProfileSeekingFragment fragment = this.fragment;
        List seekingGenders = (List) obj;
        Log.d(fragment.logTag, "takeInitialSeekingGenders() -> seekingGenders = " + seekingGenders);
        // A limit of -1 means no truncation, so the ellipsis is never used.
        fragment.getBinding().txtSeeking.setText(CollectionsKt.joinToString(seekingGenders, ", ", "", "", -1, "...",
                new GenderLabelMapper(fragment)));
        Disposable seekingDisposable = fragment.seekingDisposable;
        if (seekingDisposable != null) {
            seekingDisposable.dispose();
        }
        // throttleFirst passes the first tap and drops the others for one second; it runs on
        // RxJava's computation scheduler, so observeOn returns to the main thread before the
        // dialog is shown.
        Disposable disposable = RxView.clicks(fragment.getBinding().txtSeeking)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SeekingFragmentOpener(fragment, seekingGenders));
        CompositeDisposable compositeDisposable = fragment.getCompositeDisposable();
        compositeDisposable.add(disposable);
        // Stored so that a later list disposes this subscription instead of stacking click
        // handlers.
        fragment.seekingDisposable = disposable;
    }
}
