/*
 * Moves from the home screen to the profile editor on each emission, with the selected-tab extra
 * set to 0. When the current destination is missing or is not homeNavFragment, nothing happens.
 */
package app.home.actions;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.tordatix.helium.R;

import kotlin.Pair;

public final class EditProfileOnHomeNavigator implements io.reactivex.functions.Consumer {
    public final MyAccountFragment owner;

    @Override
    public final void accept(Object it) {
        NavDestination destination = owner.findNavController().getCurrentDestination();
        if (destination != null && destination.getId() == R.id.homeNavFragment) {
            NavController controller = owner.findNavController();
            // The tab is fixed at 0 here, while IssuesEditNavigator chooses 1 when the user has
            // photo issues.
            Pair[] extras = new Pair[]{new Pair<>("extra-input-selected-tab", 0)};
            controller.navigate(R.id.action_homeNavFragment_to_editMyProfileFragment, androidx.core.os.BundleKt.bundleOf(extras));
        }
    }

    public EditProfileOnHomeNavigator(MyAccountFragment owner) {
        this.owner = owner;
    }
}
