/*
 * Shows or hides the photo-limit info container of the photos fragment, following a boolean stream
 * that reports whether the maximum photo count has been reached.
 */
package app.editprofile;

import android.util.Log;
import android.view.ViewGroup;

import io.reactivex.functions.Consumer;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MaxPhotosPromptConsumer implements Consumer {
    public final EditMyProfilePhotosFragment owner;

    public MaxPhotosPromptConsumer(EditMyProfilePhotosFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object p1) {
        EditMyProfilePhotosFragment owner = this.owner;
        // A null emission fails on unboxing before anything is logged.
        boolean hasReached = (Boolean) p1;
        Log.d(owner.logTag, Intrinsics.stringPlus("takePromptMaxPhotosReached() -> hasReached = ", Boolean.valueOf(hasReached)));
        ViewGroup prompt = owner.getBinding().containerPhotoLimitInfo;
        int visibility;
        // true maps to 0 (View.VISIBLE) and false to 8 (View.GONE), so the hidden prompt takes no
        // layout space.
        if (hasReached) {
            visibility = 0;
        } else {
            if (hasReached) {
                throw new NoWhenBranchMatchedException();
            }
            visibility = 8;
        }
        prompt.setVisibility(visibility);
    }
}
