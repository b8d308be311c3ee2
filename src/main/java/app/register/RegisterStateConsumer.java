/*
 * Routes the register activity on a registration flag. FALSE shows the registration fragment in
 * the main layout. TRUE or null opens the main activity with the user id and finishes this
 * activity.
 */
package app.register;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tordatix.helium.R;
import com.tordatix.helium.auth.RegisterActivity;
import com.tordatix.helium.splitpeople.SPMainActivity;
import io.reactivex.functions.Consumer;

public final class RegisterStateConsumer implements Consumer<Object> {
    public final RegisterActivity activity;

    public RegisterStateConsumer(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object t) {
        RegisterActivity listener;
        Boolean isRegistered;

        listener = activity;

        // The cast throws if the stream emits anything other than a Boolean.
        isRegistered = (Boolean) t;
        String className;
        FragmentManager supportFragmentManager;
        FragmentTransaction transaction;

        // Boolean.FALSE.equals(null) is false, so a null flag takes the main-activity branch.
        if (Boolean.FALSE.equals(isRegistered)) {
            className = "RegisterActivity";
            Log.d(className, "openRegister()");
            supportFragmentManager = listener.getSupportFragmentManager();
            transaction = supportFragmentManager.beginTransaction();

            transaction.replace(R.id.layoutMain, listener.registrationFragment, null);
            // Allowing state loss keeps the replace from throwing if the activity has already
            // saved its state.
            transaction.commitAllowingStateLoss();
        } else {
            Intent intent = new Intent();

            Log.d("RegisterActivity", "openMainActivity()");
            // The launching intent's userId extra is forwarded under the people-id key; if it is
            // absent, the forwarded extra is null.
            intent.putExtra("com.tordatix.helium.PEOPLE_ID", listener.getIntent().getStringExtra("userId"));
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setClass(listener, SPMainActivity.class);
            listener.startActivity(intent);
            listener.finish();
            listener.overridePendingTransition(R.anim.fade_in, 0);
        }
    }
}
