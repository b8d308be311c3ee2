/*
 * Closes the Dialog held in the LocationSearchFragment's q field on each emission, whatever value
 * arrives.
 */
package app.traveller;

import android.app.Dialog;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class DismissProgressConsumer implements Consumer {
    public final LocationSearchFragment fragment;

    public DismissProgressConsumer(final LocationSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        final LocationSearchFragment this_ = fragment;
        final LocationSearchFragment.Companion companion = LocationSearchFragment.Companion;

        Intrinsics.e(this_, "this$0");

        // q may be null, in which case nothing is dismissed.
        final Dialog progressDialog = this_.q;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
