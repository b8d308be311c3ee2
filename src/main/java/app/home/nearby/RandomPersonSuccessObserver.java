/*
 * Handles a successful random-person match. It logs the match, vibrates, shows the found-person
 * popup if the view is resumed, and opens chat with that person if navigation is at the home
 * destination. The two checks are separate, so navigation can still happen when the popup is
 * skipped, and the popup can show without navigation.
 */
package app.home.nearby;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import android.util.Log;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.People;

import app.ui.popup.HeliumPopDialogFragment;
import androidx.lifecycle.Lifecycle;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class RandomPersonSuccessObserver implements Consumer {

    public final NearbyPeopleFragment owner;

    public RandomPersonSuccessObserver(NearbyPeopleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object it) {
        NearbyPeopleFragment owner = this.owner;
        People.Nearby nearby = (People.Nearby) it;
        Log.d(owner.simpleName, Intrinsics.stringPlus("takeSuccessGetRandomPerson() -> people = ", nearby));
        owner.doVibrate2();
        // Uses the lifecycle of the fragment's view, so a paused or torn-down view gets no popup.
        boolean stateIsResumed = owner.getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
        Log.d(owner.simpleName, Intrinsics.stringPlus("takeSuccessGetRandomPerson() -> stateIsResumed = ", Boolean.valueOf(stateIsResumed)));
        if (stateIsResumed) {
            String personName = nearby.getName();
            // A missing name becomes an empty string, so the popup's name argument is never null.
            if (personName == null) {
                personName = "";
            }
            Objects.requireNonNull(personName, "personName");
            HeliumPopDialogFragment fragment = new HeliumPopDialogFragment();
            // The arguments mark the popup as a found result and carry the person's name.
            Pair[] pairs = {new Pair<>("extra-input-person-found", Boolean.TRUE), new Pair<>("extra-input-person-name", personName)};
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(pairs));
            String simpleName = HeliumPopDialogFragment.class.getSimpleName();
            fragment.show(owner.requireActivity().getSupportFragmentManager(), simpleName);
        }
        androidx.navigation.NavDestination currentDestination = owner.findNavController2().getCurrentDestination();
        boolean atHome = false;
        // A null destination, or any destination other than homeNavFragment, leaves atHome false,
        // and navigation is skipped.
        if (currentDestination != null && currentDestination.getId() == R.id.homeNavFragment) {
            atHome = true;
        }
        if (atHome) {
            // Opens the chat wrapper destination with the matched person's id under the
            // extra-input-from-people-nearby key.
            owner.findNavController2().navigate(R.id.action_homeNavFragment_to_chatWrapperFragment, androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair<>("extra-input-from-people-nearby", nearby.getId())}));
        }
    }
}
