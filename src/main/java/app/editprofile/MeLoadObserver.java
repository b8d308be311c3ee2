/*
 * Reacts to each profile load on the photos screen: sets the missing-photo warning, the
 * minimum-photos warning and the drag hint from the issue list and photo count, refreshes the
 * photo adapter, and on the first load that carries a first-active date reports a
 * completed-registration event once, recording in the repository that it was sent.
 */
package app.editprofile;

import java.util.Objects;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tordatix.helium.datamodel.Me;

import app.groups.places.EventLogger;
import io.reactivex.functions.Consumer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class MeLoadObserver implements Consumer<Me> {
    public final EditMyProfilePhotosFragment fragment;

    public MeLoadObserver(EditMyProfilePhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Me me) {
        EditMyProfilePhotosFragment fragment = this.fragment;
        Log.d(fragment.logTag, Intrinsics.stringPlus("takePreferenceChanges Me Issues = ", me.getIssues()));
        int numberOfPhotos = me.getPhotos().size();
        // This warning depends only on the "missing-photo" issue, not on how many photos there
        // are.
        boolean containsPhotoIssue = me.getIssues().contains("missing-photo");
        fragment.getBinding().tvWarning.setVisibility(containsPhotoIssue ? VISIBLE : GONE);

        // Counts 0 and 1 give the same state; with 2 photos the drag hint appears while the
        // minimum warning stays; from 3 on only the drag hint shows.
        if (numberOfPhotos == 0) {
            fragment.getBinding().tvMinimumPhotosWarning.setVisibility(VISIBLE);
            fragment.getBinding().tvEditHoldAndDrag.setVisibility(GONE);
        } else if (numberOfPhotos == 1) {
            fragment.getBinding().tvMinimumPhotosWarning.setVisibility(VISIBLE);
            fragment.getBinding().tvEditHoldAndDrag.setVisibility(GONE);
        } else if (numberOfPhotos == 2) {
            fragment.getBinding().tvMinimumPhotosWarning.setVisibility(VISIBLE);
            fragment.getBinding().tvEditHoldAndDrag.setVisibility(VISIBLE);
        } else if (numberOfPhotos >= 3) {
            fragment.getBinding().tvMinimumPhotosWarning.setVisibility(GONE);
            fragment.getBinding().tvEditHoldAndDrag.setVisibility(VISIBLE);
        }

        // Read back from the views after both were set above, so the divider follows the final
        // state of either warning.
        if (fragment.getBinding().tvWarning.getVisibility() == VISIBLE ||
            fragment.getBinding().tvMinimumPhotosWarning.getVisibility() == VISIBLE) {
            fragment.getBinding().spcDivider.setVisibility(VISIBLE);
        }

        fragment.photosAdapter.replaceItems(me.getPhotos(), me.getIssues());
        // A null flag from the repository counts as not sent; a profile without a first-active
        // date never triggers the event.
        if (!Intrinsics.areEqual(fragment.getRepository().isFirstActiveDateSent(), Boolean.TRUE)
                && me.getFirstActiveDate() != null) {
            Context context = fragment.requireContext();
            Long firstActiveDate = me.getFirstActiveDate();
            String formattedDate = null;
            if (firstActiveDate != null) {
                // Formatted as "dd/MM/yyyy" using the device's default locale and time zone.
                formattedDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date(firstActiveDate));
            }
            // Report the completed registration to Firebase and AppsFlyer
            Bundle bundle = new Bundle();
            bundle.putString("date", formattedDate);
            FirebaseAnalytics.getInstance(context).logEvent("af_complete_registration", bundle);
            HashMap<String, Object> eventValues = new HashMap<>();
            // The AppsFlyer map gets an empty string in place of a null date, while the Firebase
            // bundle keeps null.
            eventValues.put("date", formattedDate == null ? "" : formattedDate);
            AppsFlyerLib.getInstance().logEvent(context.getApplicationContext(),
                    "af_complete_registration", eventValues);
            // Set after both events are logged, so later loads skip this block.
            fragment.getRepository().setFirstActiveDateSent(true);
        }
    }
}
