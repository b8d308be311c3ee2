/*
 * Consumer that ends a retry started by RetryClickListener. It enables the action button that
 * RetryClickListener disabled, and on true it starts SPMainActivity.
 */
package app.register;

import android.content.Intent;

import com.tordatix.helium.auth.RedirectActivity;
import com.tordatix.helium.splitpeople.SPMainActivity;

import io.reactivex.functions.Consumer;

public final class NavigateToMainConsumer implements Consumer<Object> {
    public final RedirectActivity activity;
    @Override
    public final void accept(Object t) {
        RedirectActivity activity = this.activity;
        // Unboxing means a null element throws NullPointerException; false only re-enables the
        // button.
        boolean success = (Boolean)t;
        int noneCode = RedirectActivity.NONE_CODE;
        activity.getBinding().actionButton.setEnabled(true);
        if (success) {
            activity.startActivity(new Intent(activity, SPMainActivity.class));
        }
    }
    public NavigateToMainConsumer(RedirectActivity activity) {
        this.activity = activity;
    }
}
