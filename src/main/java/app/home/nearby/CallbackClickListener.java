package app.home.nearby;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
    public final PeopleGalleryAdapter holder;

    public CallbackClickListener(PeopleGalleryAdapter peopleGalleryAdapter) {
        this.holder = peopleGalleryAdapter;
    }

    @Override
    public final void onClick(View view) {
        PeopleGalleryAdapter peopleGalleryAdapter = this.holder;
        m.r.c.k_2.e(peopleGalleryAdapter, "this$0");
        m.r.b.a<m.l_2> callback = peopleGalleryAdapter.clickListener;
        // The callback is read at click time. When it is unset the tap is ignored.
        if (callback != null) {
            callback.invoke();
        }
    }
}
