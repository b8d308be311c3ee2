/*
 * Handles a boost click from an Rx stream by checking the stored profile before it opens the boost
 * sheet. It reads the current Me from the fragment's preferences twice: first it requires an
 * active account, then it requires that ninja mode is off. Each failed check shows a
 * non-cancelable dialog with its own message and a single OK button, then returns, so each click
 * shows at most one dialog or the sheet. The emitted value itself is ignored.
 */
package app.home.nearby;

import java.util.Objects;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.NotificationSetting;

import app.boost.BoostFragment;
import io.reactivex.functions.Consumer;

public final class BoostClickConsumer implements Consumer {
    public final NearbyPeopleFragment fragment;

    public BoostClickConsumer(NearbyPeopleFragment nearbyPeopleFragment) {
        this.fragment = nearbyPeopleFragment;
    }

    @Override
    public final void accept(Object obj) {
        NearbyPeopleFragment nearbyPeopleFragment = this.fragment;
        Objects.requireNonNull(nearbyPeopleFragment, "this$0");
        Me me = nearbyPeopleFragment.getPreferences().getMe();
        Boolean active = me == null ? null : me.getActive();
        // A missing Me or a null active flag counts as inactive, because Objects.equals(null,
        // TRUE) is false; for example, active = null shows the boost-unavailable dialog.
        if (!Objects.equals(active, Boolean.TRUE)) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(nearbyPeopleFragment.requireContext(), R.style.AlertDialogTheme);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setTitle(nearbyPeopleFragment.getString(R.string.boost_unavailable));
            String string = nearbyPeopleFragment.getString(R.string.boost_unavailable_content);
            alertDialogBuilder.setMessage(string);
            alertDialogBuilder.setPositiveButton(nearbyPeopleFragment.getString(R.string.ok_text), BoostUnavailableDismissListener.INSTANCE);
            alertDialogBuilder.show();
            return;
        }
        Me settingsOwner = nearbyPeopleFragment.getPreferences().getMe();
        NotificationSetting notificationSetting = settingsOwner == null ? null : settingsOwner.getSettings();
        // Ninja mode blocks boosting only when the flag is exactly TRUE; a null settings object or
        // a null flag lets the click through.
        boolean ninjaMode = notificationSetting != null && Objects.equals(notificationSetting.getNinjaMode(), Boolean.TRUE);
        if (ninjaMode) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialogBuilder2 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(nearbyPeopleFragment.requireContext(), R.style.AlertDialogTheme);
            alertDialogBuilder2.setCancelable(false);
            alertDialogBuilder2.setTitle(nearbyPeopleFragment.getString(R.string.boost_unavailable));
            String string3 = nearbyPeopleFragment.getString(R.string.turn_off_ninja_when_boost);
            alertDialogBuilder2.setMessage(string3);
            alertDialogBuilder2.setPositiveButton(nearbyPeopleFragment.getString(R.string.ok_text), NoticeDismissListener.INSTANCE);
            alertDialogBuilder2.show();
            return;
        }
        BoostFragment boostFragment = new BoostFragment();
        // The sheet is shown through the child fragment manager and tagged with the BoostFragment
        // class simple name.
        boostFragment.show(nearbyPeopleFragment.getChildFragmentManager(), BoostFragment.class.getSimpleName());
    }
}
