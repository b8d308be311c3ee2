/*
 * Works like the primary listener but invokes the adapter's onAddClick; the callback is looked up
 * on each click, and nothing happens when it is null.
 */
package app.editprofile;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryCallbackClickListener implements View.OnClickListener {

    public final PhotoGridAdapter owner;

    public SecondaryCallbackClickListener(PhotoGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View p1) {
        PhotoGridAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Function0<Unit> callback = owner.getOnAddClick();
        if (callback != null) {
            callback.invoke();
        }
    }

}
