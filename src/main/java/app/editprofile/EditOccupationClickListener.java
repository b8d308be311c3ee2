/*
 * Opens the shared profile input screen to edit occupation, passing the occupation field's current
 * text as initial data and input type 2; the result comes back under the shared request code 9.
 */
package app.editprofile;

import android.content.Intent;
import android.view.View;

import com.tordatix.helium.editprofile.EditMyProfileContentInputActivity;
import kotlin.jvm.internal.Intrinsics;

public final class EditOccupationClickListener implements View.OnClickListener {
    public final EditMyProfileFragment2 fragment;

    public EditOccupationClickListener(EditMyProfileFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditMyProfileFragment2 fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent(fragment
                .requireActivity(), EditMyProfileContentInputActivity.class);
        intent.putExtra("extra-input-initial-data", String.valueOf(
                fragment.getBinding().etOccupation.getText()));
        // Input type 2 is used for the occupation field; the height listener sends 3 and the
        // about-me listener 5.
        intent.putExtra("extra-input-selected-type", 2);
        fragment.startActivityForResult(intent, 9);
    }
}
