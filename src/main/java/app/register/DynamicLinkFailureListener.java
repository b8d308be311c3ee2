/*
 * Failure callback for the pending dynamic link lookup. It only logs a warning with the exception
 * under the view model's tag, leaving the join token, error code and confirm button unchanged.
 */
package app.register;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class DynamicLinkFailureListener implements OnFailureListener {
    public final RegisterViewModel viewModel;
    @Override
    public final void onFailure(Exception e) {
        RegisterViewModel viewModel = this.viewModel;
        Log.w(viewModel.getTAG(), "getDynamicLink:onFailure", e);
    }
    public DynamicLinkFailureListener(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
