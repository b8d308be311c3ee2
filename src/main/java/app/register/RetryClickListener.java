/*
 * Click handler for the redirect screen's action button. It disables the button and calls the view
 * model's try-me callback; NavigateToMainConsumer enables the button again when a result arrives.
 */
package app.register;

import android.view.View;

import com.tordatix.helium.auth.RedirectActivity;

public final class RetryClickListener implements View.OnClickListener {
    public final RedirectActivity activity;
    @Override
    public final void onClick(View view) {
        RedirectActivity activity = this.activity;
        int noneCode = RedirectActivity.NONE_CODE;
        activity.getBinding().actionButton.setEnabled(false);
        activity.getViewModel().getTryMeCallback().onTryMe();
    }
    public RetryClickListener(RedirectActivity activity) {
        this.activity = activity;
    }
}
