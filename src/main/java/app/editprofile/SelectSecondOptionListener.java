/*
 * Smoking picker handler that selects option 1, mirrors the choice as the tag of the smoking
 * button row, then refreshes the selection display.
 */
package app.editprofile;

import android.view.View;

import com.tordatix.helium.editprofile.EditMyProfileContentInputActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SelectSecondOptionListener implements View.OnClickListener {
    public final EditMyProfileContentInputActivity activity;

    public SelectSecondOptionListener(EditMyProfileContentInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditMyProfileContentInputActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.setSmokingChoice(1);
        // The tag is read from the stored choice after it is updated, and the refresh runs last so
        // it sees both.
        activity.getBinding().llSmokingButtons.setTag(activity.getSmokingChoice());
        activity.updateSmokingSelection();
    }
}
