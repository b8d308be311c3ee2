package app.register;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.prefs.store.PreferenceStore;
import app.groups.places.EventLogger;
import io.reactivex.functions.Consumer;

/**
 * Branch 1 clears the about text, disables confirm and sets error code 1. Branch 3 saves
 * credentials and logs sign_up. Branch 5 re-enables confirm and clears the error code.
 */
public final class SignUpStateConsumer implements Consumer<Object> {
    public final RegisterViewModel viewModel;
    @Override
    public final void accept(Object t) {
        RegisterViewModel viewModel = this.viewModel;
        f.h0.s_2.a state = (f.h0.s_2.a)t;
        int branch;
        // A null state maps to -1 and, like any unmapped branch, changes nothing.
        if (state == null) {
            branch = -1;
        } else {
            branch = RegisterViewModel.WhenMappings.$EnumSwitchMapping$0[state.ordinal()];
        }
        if (branch != 1) {
            if (branch != 3) {
                if (branch == 5) {
                    Log.e("RegisterViewModel", "onError()");
                    viewModel.confirmButtonEnabled.l(Boolean.TRUE);
                    viewModel.errorCode.l(0);
                }
            } else {
                viewModel.saveCredentials(viewModel.activity);
                if (EventLogger.instance == null) {
                    EventLogger.instance = new EventLogger();
                }
                Context context = viewModel.context;
                FirebaseAnalytics.getInstance(context).a("sign_up", null);
                AppsFlyerLib.getInstance().logEvent(context.getApplicationContext(), "sign_up", null);
                PreferenceStore preferences = viewModel.preferences;
                Boolean value = Boolean.FALSE;
                // After a successful sign-up, onboarding is turned off and the first active date
                // is marked as not yet sent.
                preferences.setShowOnboarding(value);
                viewModel.preferences.setFirstActiveDateSent(value);
            }
        } else {
            viewModel.aboutText.a("");
            viewModel.confirmButtonEnabled.l(Boolean.FALSE);
            viewModel.errorCode.l(1);
        }
    }
    public SignUpStateConsumer(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
