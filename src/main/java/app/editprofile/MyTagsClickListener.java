/*
 * Navigates from the edit-profile screen to the tags screen, but only while the navigation
 * controller's current destination is the edit-profile destination.
 */
package app.editprofile;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.core.viewmodel.BaseFragment;
import com.tordatix.helium.R;
import kotlin.jvm.internal.Intrinsics;

public final class MyTagsClickListener implements View.OnClickListener {
    public final EditMyProfileFragment2 fragment;

    public MyTagsClickListener(EditMyProfileFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // Navigating by an action the current destination does not define throws, so a second tap
        // after the first navigation, or a tap while elsewhere, is ignored.
        boolean isOnEditProfile = currentDestination != null
                && currentDestination.getId() == R.id.editMyProfileFragment;
        if (isOnEditProfile) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_editMyProfileFragment_to_myTagsFragment, (Bundle) null);
        }
    }
}
