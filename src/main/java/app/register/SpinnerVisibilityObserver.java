/*
 * Shows or hides a loading overlay in the host activity from an integer visibility value. A value
 * of 1 adds a LoadingFragment to the main layout under its tag. Any other non-null value removes
 * whatever fragment is found under that tag. Both branches act only when the host is a
 * BaseActivity, and showing also stores the new fragment in the activity's spinnerFragment field.
 */
package app.register;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.base.BaseActivity;
import app.ui.backkey.LoadingFragment;

import com.tordatix.helium.R;

import java.util.Objects;

public final class SpinnerVisibilityObserver implements Observer {
    public final RegisterFragment fragment;

    public SpinnerVisibilityObserver(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        RegisterFragment fragment;
        FragmentActivity activity;

        fragment = this.fragment;

        // A null value is ignored, so nothing is shown or hidden.
        if (t == null) return;

        int display = ((Integer) t).intValue();

        // Example: 1 shows the overlay; 0 or 2 hide it.
        if (display == 1) {
            activity = fragment.getActivity();

            BaseActivity spinner = activity instanceof BaseActivity ? (BaseActivity) activity : null;

            if (spinner != null) {
                FragmentManager manager = spinner.getSupportFragmentManager();
                // The tag lookup stops a second overlay from being stacked when 1 arrives again
                // while one is present.
                if (manager.findFragmentByTag(LoadingFragment.TAG) != null) return;
                Objects.requireNonNull(LoadingFragment.Companion);
                LoadingFragment loadingFragment = new LoadingFragment();
                Bundle args = new Bundle();
                args.putString(LoadingFragment.LOADING_INFO_KEY, null);
                loadingFragment.setArguments(args);

                spinner.spinnerFragment = loadingFragment;

                if (!loadingFragment.isAdded()) {
                    FragmentManager supportFragmentManager = spinner.getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    LoadingFragment spinnerFragment = spinner.spinnerFragment;

                    transaction.add(R.id.layoutMain, spinnerFragment, LoadingFragment.TAG);
                    // commit is asynchronous, so the fragment becomes findable by tag only after
                    // the transaction runs.
                    transaction.commit();
                }

            }
        } else {
            BaseActivity baseActivity;

            activity = fragment.getActivity();

            baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;

            if (baseActivity != null) {
                FragmentManager fragmentManager = baseActivity.getSupportFragmentManager();
                Objects.requireNonNull(LoadingFragment.Companion);
                String tag = LoadingFragment.TAG;
                // Hiding goes by tag, not through spinnerFragment, so any fragment added under the
                // same tag is removed too.
                Fragment loadingFragment = fragmentManager.findFragmentByTag(tag);

                if (loadingFragment != null) {
                    FragmentManager supportFragmentManager = baseActivity.getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.remove(loadingFragment);
                    transaction.commit();
                }
            }
        }
    }
}
