/*
 * When a GIF item is tapped, publishes its Media object to the adapter's media subject, so every
 * subscriber to that subject receives the selection.
 */
package app.chat.ui;

import android.view.View;

import com.giphy.sdk.core.models.Media;
import kotlin.jvm.internal.Intrinsics;


public final class MediaSelectClickListener implements View.OnClickListener {
    public final GiphyAdapter adapter;
    public final Media media;

    public MediaSelectClickListener(GiphyAdapter giphyAdapter, Media media2) {
        this.adapter = giphyAdapter;
        this.media = media2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GiphyAdapter giphyAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(giphyAdapter, "this$0");
        Media media2 = this.media;
        Intrinsics.checkNotNullParameter(media2, "$media");
        // Each tap emits again, so tapping the same item twice sends the same Media twice.
        giphyAdapter.getMediaSubject().onNext(media2);
    }
}
