package app.base;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tordatix.helium.App;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import org.jetbrains.anko.AsyncKt;

/**
 * Process-wide error consumer: logs each throwable with its localized message, hands it to
 * Crashlytics, then shows a toast built from it on the main thread.
 */
public final class RxErrorHandler implements Consumer {
    public final App app;

    public RxErrorHandler(App app) {
        this.app = app;
    }

    @Override
    public final void accept(Object o) {
        App app = this.app;
        // A value that is not a Throwable throws ClassCastException here, before anything is
        // logged.
        Throwable err = (Throwable) o;
        Log.e(App.class.getSimpleName(),
                "RxJavaPlugins.setErrorHandler() -> else -> err.localizedMessage = "
                + err.getLocalizedMessage(), err);
        FirebaseCrashlytics.getInstance().recordException(err);
        ShowErrorToast showErrorToast = new ShowErrorToast(err);
        // Run directly when already on the main thread, otherwise post to the main handler
        AsyncKt.runOnUiThread(app, showErrorToast);
    }
}
