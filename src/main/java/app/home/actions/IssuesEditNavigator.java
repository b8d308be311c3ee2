/*
 * Opens the profile editor from the home screen and picks its starting tab from the user's issue
 * list. The tab is 1 when any issue is "missing-photo" or "require-more-photos", and 0 otherwise.
 * The Me object is fixed when the listener is built, so issues that change later are not seen
 * here.
 */
package app.home.actions;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.Me;

import java.util.List;

import kotlin.Pair;

public final class IssuesEditNavigator implements io.reactivex.functions.Consumer {
    public final Me me;
    public final MyAccountFragment owner;

    @Override
    public final void accept(Object it) {
        List<String> issues = me.getIssues();
        boolean problematicPhotoIssue = false;
        // The loop stops at the first photo issue. For example, ["x", "require-more-photos"] sets
        // the flag on the second entry and selects tab 1, while an empty list leaves it false and
        // selects tab 0.
        for (String issue : issues) {
            if (java.util.Arrays.asList(new String[]{"missing-photo", "require-more-photos"}).contains(issue)) {
                problematicPhotoIssue = true;
                break;
            }
        }
        NavDestination destination = owner.findNavController().getCurrentDestination();
        if (destination != null && destination.getId() == R.id.homeNavFragment) {
            NavController controller = owner.findNavController();
            Pair[] extras = new Pair[]{new Pair<>("extra-input-selected-tab", problematicPhotoIssue ? 1 : 0)};
            controller.navigate(R.id.action_homeNavFragment_to_editMyProfileFragment, androidx.core.os.BundleKt.bundleOf(extras));
        }
    }

    public IssuesEditNavigator(Me me, MyAccountFragment owner) {
        this.me = me;
        this.owner = owner;
    }
}
