package app.chat.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class MediaSelectClickListener implements View.OnClickListener {
    public final GiphyAdapter adapter;
    public final b.i.a.a.a.c media;

    public MediaSelectClickListener(GiphyAdapter giphyAdapter, b.i.a.a.a.c media2) {
        this.adapter = giphyAdapter;
        this.media = media2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GiphyAdapter giphyAdapter = this.adapter;
        b.i.a.a.a.c media2 = this.media;
        Intrinsics.checkNotNullParameter(giphyAdapter, "this$0");
        Intrinsics.checkNotNullParameter(media2, "$media");
        // Emits the media captured at construction, not anything read from the clicked view.
        giphyAdapter.mediaSubject.d(media2);
    }
}
