/*
 * Takes the initial emoji description, logs it under the fragment's tag and writes it into the
 * emoji description field of the fragment's view binding.
 */
package app.editprofile;

import android.util.Log;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class DescriptionTextConsumer implements Consumer<String> {
    public final EditMyProfileFragment2 fragment;

    public DescriptionTextConsumer(EditMyProfileFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(String description) {
        EditMyProfileFragment2 fragment = this.fragment;
        Log.d(fragment.logTag,
                ("takeInitialMeEmojiDescription() -> description = " + description));
        // Despite the parameter name, the value goes into the emoji description field, not the
        // about-me field.
        fragment.getBinding().etEmojiDescriptionPlaceholder.setText(description);
    }
}
