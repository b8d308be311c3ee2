package app.home.nearby;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.navigation.NavController;

import com.tordatix.helium.splitpeople.home.HomeNavFragment;

import app.core.viewmodel.BaseFragment;

/**
 * Hides the soft keyboard on every destination change so it does not stay open over the next
 * screen.
 */
public final class KeyboardHideNavListener implements NavController.b_2 {
    public final InputMethodManager inputMethodManager;
    public final HomeNavFragment fragment;
    public final View view;

    public KeyboardHideNavListener(HomeNavFragment homeNavFragment, InputMethodManager inputMethodManager, View view) {
        this.fragment = homeNavFragment;
        this.inputMethodManager = inputMethodManager;
        this.view = view;
    }

    @Override
    public final void a(NavController navController, f.u.j_2 destination, Bundle bundle) {
        BaseFragment homeNavFragment = this.fragment;
        InputMethodManager inputMethodManager = this.inputMethodManager;
        View view = this.view;
        m.u.f_2<Object>[] properties = HomeNavFragment.properties;
        m.r.c.k_2.e(homeNavFragment, "this$0");
        m.r.c.k_2.e(view, "$view");
        m.r.c.k_2.e(navController, "$noName_0");
        m.r.c.k_2.e(destination, "destination");
        Log.d(homeNavFragment.simpleName, "appNavController.addOnDestinationChangedListener()");
        // Without an input manager nothing happens. The token comes from the captured view, so
        // hiding only works while that view is attached.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
