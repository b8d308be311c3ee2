/*
 * Logs each emitted Throwable under the fragment's tag and shows a short toast asking the user to
 * try again.
 */
package app.home.actions;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;

public final class ErrorToaster implements io.reactivex.functions.Consumer {
    public final MyAccountFragment owner;

    @Override
    public final void accept(Object o) {
        // The stream must emit Throwables, because any other type fails this cast.
        Throwable throwable = (Throwable) o;
        Log.e(owner.simpleName, "takeErrorRefreshMe()", throwable);
        Toast.makeText(owner.requireContext(), owner.getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
    }

    public ErrorToaster(MyAccountFragment owner) {
        this.owner = owner;
    }
}
