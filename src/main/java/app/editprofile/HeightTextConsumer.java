/*
 * Takes the initial height string, logs it under the fragment's tag and copies it into the height
 * field of the fragment's binding.
 */
package app.editprofile;

import android.util.Log;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class HeightTextConsumer implements Consumer<String> {
    public final EditMyProfileFragment2 fragment;

    public HeightTextConsumer(EditMyProfileFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(String str) {
        EditMyProfileFragment2 fragment = this.fragment;
        Log.d(fragment.logTag,
                Intrinsics.stringPlus("takeInitialHeight() -> height = ", str));
        fragment.getBinding().etHeight.setText(str);
    }
}
