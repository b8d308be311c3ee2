/*
 * Renders a preview profile: logs it, fills the name field, wires the done button to pop the back
 * stack and installs a new adapter built from this profile on the preview list.
 */
package app.editprofile;

import android.util.Log;

import com.tordatix.helium.datamodel.Me;
import com.jakewharton.rxbinding2.view.RxView;
import com.tordatix.helium.editprofile.PreviewMyProfileFragment;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewMeConsumer2 implements Consumer<Me> {
    public final PreviewMyProfileFragment previewFragment;

    public PreviewMeConsumer2(PreviewMyProfileFragment previewFragment) {
        this.previewFragment = previewFragment;
    }

    @Override
    public final void accept(Me me) {
        PreviewMyProfileFragment previewFragment = this.previewFragment;
        Log.d(previewFragment.logTag, Intrinsics.stringPlus("takePreviewMe() -> me = ", me));
        previewFragment.getBinding().editMeNameEt.setText(me.getName());
        Observable<?> clicks = RxView.clicks(previewFragment.getBinding().btnDone);

        // The subscription goes into the fragment's composite disposable so it is released
        // together with the fragment's other subscriptions.
        Disposable subscribe = clicks
                .subscribe(new PopBackStackConsumer(previewFragment));
        ((CompositeDisposable) (previewFragment.getDisposables())).add(subscribe);

        // A new adapter is created for each emitted profile and replaces the earlier one rather
        // than updating it.
        MyProfileAdapter previewMeAdapter = new MyProfileAdapter(me, new CopyProfileIdAction(
                previewFragment));
        previewFragment.getBinding().previewMeRv.setAdapter(previewMeAdapter);
    }
}
