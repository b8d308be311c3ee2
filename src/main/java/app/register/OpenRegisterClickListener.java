/*
 * Click handler that moves from the redirect screen to RegisterActivity.
 */
package app.register;

import android.content.Intent;
import android.view.View;

import com.tordatix.helium.auth.RedirectActivity;
import com.tordatix.helium.auth.RegisterActivity;

public final class OpenRegisterClickListener implements View.OnClickListener {
    public final RedirectActivity activity;
    @Override
    public final void onClick(View view) {
        RedirectActivity activity = this.activity;
        int noneCode = RedirectActivity.NONE_CODE;
        activity.startActivity(new Intent(activity, RegisterActivity.class));
        // finish() removes this activity, so pressing Back from registration does not return to
        // the redirect screen.
        activity.finish();
    }
    public OpenRegisterClickListener(RedirectActivity activity) {
        this.activity = activity;
    }
}
