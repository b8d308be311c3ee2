/*
 * Hides the soft keyboard whenever the navigation controller it is registered on moves to a new
 * destination, so a keyboard opened on one screen does not stay up over the next.
 */
package app.home.nearby;

import java.util.Objects;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.navigation.NavController;

import com.tordatix.helium.splitpeople.home.HomeNavFragment;

import app.core.viewmodel.BaseFragment;

public final class KeyboardHideNavListener implements NavController.OnDestinationChangedListener {
    /**
     * May be null; in that case destination changes are only logged.
     */
    public final InputMethodManager inputMethodManager;
    public final HomeNavFragment fragment;
    public final View view;

    public KeyboardHideNavListener(HomeNavFragment homeNavFragment, InputMethodManager inputMethodManager, View view) {
        this.fragment = homeNavFragment;
        this.inputMethodManager = inputMethodManager;
        // The view supplies the window token that hideSoftInputFromWindow needs.
        this.view = view;
    }

    @Override
    public final void onDestinationChanged(NavController navController, androidx.navigation.NavDestination destination, Bundle bundle) {
        BaseFragment homeNavFragment = this.fragment;
        InputMethodManager inputMethodManager = this.inputMethodManager;
        View view = this.view;
        Objects.requireNonNull(homeNavFragment, "this$0");
        Objects.requireNonNull(view, "$view");
        Objects.requireNonNull(navController, "$noName_0");
        // The destination is checked but not otherwise used: every change hides the keyboard,
        // whatever screen it leads to.
        Objects.requireNonNull(destination, "destination");
        Log.d(homeNavFragment.simpleName, "appNavController.addOnDestinationChangedListener()");
        if (inputMethodManager != null) {
            // Flags 0 asks for a plain hide with no extra conditions.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
