package app.imagepreview;

import android.graphics.Bitmap;

import java.util.Objects;
import java.util.concurrent.Semaphore;

import io.reactivex.functions.Function;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class GpuImageSnapshotter implements Function<Object, Bitmap> {
    public final EditorFragment owner;

    /* Renders the current GPU image into a bitmap and waits until it is drawn */
    @Override // io.reactivex.functions.Function
    public final Bitmap apply(Object obj) throws InterruptedException {
        EditorFragment owner = this.owner;
        GPUImageView view = owner.getBinding().gpuImageView;
        Objects.requireNonNull(view);
        // Starts with zero permits, so acquire() below blocks this thread until something holding
        // it, such as captureTask, releases one.
        Semaphore semaphore = new Semaphore(0);
        // A zero measured size makes createBitmap throw, so this must run after the view is laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(view.g.getMeasuredWidth(), view.g.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        l.a.a.a.a.c gpuImage = view.h;
        l.a.a.a.a.h_2 captureTask = new l.a.a.a.a.h_2(view, bitmap, semaphore);
        l.a.a.a.a.g_2 renderer = gpuImage.b;
        synchronized (renderer.n) {
            renderer.n.add(captureTask);
        }
        view.a();
        semaphore.acquire();
        return bitmap;
    }

    public GpuImageSnapshotter(EditorFragment editorFragment) {
        this.owner = editorFragment;
    }
}
