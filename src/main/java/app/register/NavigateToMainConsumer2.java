/*
 * On any emission, starts the main activity from the register fragment and then finishes the host
 * activity with a fade-in, so back does not return to registration.
 */
package app.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tordatix.helium.R;
import com.tordatix.helium.splitpeople.SPMainActivity;
import io.reactivex.functions.Consumer;

public final class NavigateToMainConsumer2 implements Consumer<Object> {
    public final RegisterFragment fragment;

    public NavigateToMainConsumer2(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object t) {
        RegisterFragment registerFragment = fragment;

        // Push new Intent
        Context context = registerFragment.getContext();
        registerFragment.startActivity(new Intent(context, SPMainActivity.class));

        Activity activity = registerFragment.getActivity();

        if (activity != null) {
            activity.finish();
            // Called right after finish so the fade-in applies to this switch; 0 means no exit
            // animation.
            activity.overridePendingTransition(R.anim.fade_in, 0);
        }
    }
}
