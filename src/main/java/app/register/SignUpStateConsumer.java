/*
 * Consumer of the WorkManager state of the sign-up work, driving RegisterViewModel's form state
 * while the work runs and after it ends. It writes state that other view model code also uses: the
 * confirm button, the error code, the about text and two preference flags.
 */
package app.register;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.work.WorkInfo;

import app.analytics.EventTracker;
import app.prefs.store.PreferenceStore;
import io.reactivex.functions.Consumer;
import app.groups.places.EventLogger;

/**
 * RUNNING clears the about text, disables confirm and sets error code 1. SUCCEEDED saves
 * credentials and logs sign_up. FAILED re-enables confirm and clears the error code.
 */
public final class SignUpStateConsumer implements Consumer<Object> {
    public final RegisterViewModel viewModel;
    @Override
    public final void accept(Object t) {
        RegisterViewModel viewModel = this.viewModel;
        WorkInfo.State state = (WorkInfo.State)t;
        // A null state, like any state not handled below, changes nothing.
        if (state != WorkInfo.State.RUNNING) {
            if (state != WorkInfo.State.SUCCEEDED) {
                if (state == WorkInfo.State.FAILED) {
                    Log.e("RegisterViewModel", "onError()");
                    viewModel.getConfirmButtonEnabled().setValue(Boolean.TRUE);
                    viewModel.getErrorCode().setValue(0);
                }
            } else {
                // Credentials are saved with the activity stored on the view model, before any
                // analytics run.
                viewModel.saveCredentials(viewModel.activity);
                // The tracker singleton is only created here when missing; nothing below calls it.
                if (EventTracker.Companion.getInstance() == null) {
                    EventTracker.Companion.setInstance(new EventTracker());
                }
                Context context = viewModel.context;
                // The same sign_up event goes to Firebase Analytics and to AppsFlyer, the latter
                // with the application context.
                FirebaseAnalytics.getInstance(context).logEvent("sign_up", null);
                AppsFlyerLib.getInstance().logEvent(context.getApplicationContext(), "sign_up", null);
                PreferenceStore preferences = viewModel.preferences;
                Boolean value = Boolean.FALSE;
                preferences.setShowOnboarding(value);
                viewModel.preferences.setFirstActiveDateSent(value);
            }
        } else {
            viewModel.getAboutText().set("");
            viewModel.getConfirmButtonEnabled().setValue(Boolean.FALSE);
            viewModel.getErrorCode().setValue(1);
        }
    }
    public SignUpStateConsumer(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
