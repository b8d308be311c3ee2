/*
 * Forwards a view click to the adapter's optional no-argument click callback, which is read at
 * click time, so a callback set after binding is still used; nothing happens when none is set.
 */
package app.home.nearby;

import java.util.Objects;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
    public final PeopleGalleryAdapter holder;

    public CallbackClickListener(PeopleGalleryAdapter peopleGalleryAdapter) {
        this.holder = peopleGalleryAdapter;
    }

    @Override
    public final void onClick(View view) {
        PeopleGalleryAdapter peopleGalleryAdapter = this.holder;
        Objects.requireNonNull(peopleGalleryAdapter, "this$0");
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = peopleGalleryAdapter.getClickListener();
        if (callback != null) {
            callback.invoke();
        }
    }
}
