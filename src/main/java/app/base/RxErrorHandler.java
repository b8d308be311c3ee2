package app.base;

import android.util.Log;

import b.k.c.g.c;

import com.tordatix.helium.App;

import j.a.b0.Consumer;

import java.util.Objects;

import m.r.c.Intrinsics;

import q.c.a.b_2;
import q.c.a.d_2;

/**
 * Process-wide error consumer: logs each throwable with its localized message, hands it to
 * c.a().b, then shows a toast built from it on the main thread.
 */
public final class RxErrorHandler implements Consumer {
    public final App app;

    public RxErrorHandler(App app) {
        this.app = app;
    }

    @Override
    public final void d(Object o) {
        App app = this.app;
        // A value that is not a Throwable throws ClassCastException here, before anything is
        // logged.
        Throwable err = (Throwable) o;
        int flags = App.FLAGS;
        Intrinsics.e(app, "this$0");
        Log.e(App.class.getSimpleName(),
                Intrinsics.j("RxJavaPlugins.setErrorHandler() -> else -> err.localizedMessage = ",
                err.getLocalizedMessage()), err);
        c.a().b(err);
        ShowErrorToast showErrorToast = new ShowErrorToast(err);
        int asyncFlags = b_2.a_4;
        Intrinsics.f(app, "$receiver");
        Intrinsics.f(showErrorToast, "f");
        Objects.requireNonNull(d_2.c);
        // Run directly when already on the main thread, otherwise post to the main handler
        if (Intrinsics.a(d_2.b, Thread.currentThread())) {
            showErrorToast.k(app);
        } else {
            d_2.a.post(new q.c.a.c(app, showErrorToast));
        }
    }
}
