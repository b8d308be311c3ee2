/*
 * Shows the initial smoking id as text in the smoking field and stores the id itself, as a string,
 * in the field's tag.
 */
package app.editprofile;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class SmokingTextConsumer implements Consumer<Integer> {
    public final EditMyProfileFragment2 fragment;

    public SmokingTextConsumer(EditMyProfileFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Integer integer) {
        EditMyProfileFragment2 fragment = this.fragment;
        Log.d(fragment.logTag, "takeInitialSmoking() -> smoking = " + fragment
                .smokingText(integer) + "");
        fragment.getBinding().etSmoking.setText(
                integer == -1 ? "" : fragment.smokingText(integer));
        fragment.getBinding().etSmoking.setTag(String.valueOf(integer));
    }
}
