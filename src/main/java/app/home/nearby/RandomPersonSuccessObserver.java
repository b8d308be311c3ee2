package app.home.nearby;

import android.util.Log;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.People;

import app.ui.popup.HeliumPopDialogFragment;
import f.r.Lifecycle;
import f.r.LifecycleRegistry;
import j.a.b0.Consumer;
import m.Pair;
import m.r.c.Intrinsics;
import m.u.KProperty;

/**
 * Reacts to a found random person: vibrates, shows the found dialog if the view is resumed, and
 * opens the chat from home.
 */
public final class RandomPersonSuccessObserver implements Consumer {

    public final NearbyPeopleFragment owner;

    public RandomPersonSuccessObserver(NearbyPeopleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object it) {
        NearbyPeopleFragment owner = this.owner;
        People.Nearby nearby = (People.Nearby) it;
        KProperty<Object>[] $$delegatedProperties = NearbyPeopleFragment.$$delegatedProperties;
        Log.d(owner.simpleName, Intrinsics.stringPlus("takeSuccessGetRandomPerson() -> people = ", nearby));
        owner.doVibrate2();
        // The dialog appears only while the view lifecycle is RESUMED; in any other state it is
        // skipped without retry.
        boolean stateIsResumed = ((LifecycleRegistry) owner.getViewLifecycleOwner().getLifecycle()).c == Lifecycle.State.RESUMED;
        Log.d(owner.simpleName, Intrinsics.stringPlus("takeSuccessGetRandomPerson() -> stateIsResumed = ", Boolean.valueOf(stateIsResumed)));
        if (stateIsResumed) {
            String personName = nearby.getName();
            // A null name becomes an empty string, so the dialog argument is never null.
            if (personName == null) {
                personName = "";
            }
            Intrinsics.e(personName, "personName");
            HeliumPopDialogFragment fragment = new HeliumPopDialogFragment();
            Pair[] pairs = {new Pair<>("extra-input-person-found", Boolean.TRUE), new Pair<>("extra-input-person-name", personName)};
            fragment.setArguments(f.i.b.f_2.d(pairs));
            String simpleName = HeliumPopDialogFragment.class.getSimpleName();
            // The activity's fragment manager is used here, not the fragment's own.
            fragment.o(owner.requireActivity().getSupportFragmentManager(), simpleName);
        }
        f.u.j_2 currentDestination = owner.findNavController2().d();
        boolean atHome = false;
        // Navigation to the chat does not depend on the dialog, only on the current destination
        // matching homeNavFragment.
        if (currentDestination != null && currentDestination.h == R.id.homeNavFragment) {
            atHome = true;
        }
        if (atHome) {
            // The person's id goes to the chat screen under extra-input-from-people-nearby.
            owner.findNavController2().e(R.id.action_homeNavFragment_to_chatWrapperFragment, f.i.b.f_2.d(new Pair[]{new Pair<>("extra-input-from-people-nearby", nearby.getId())}));
        }
    }
}
