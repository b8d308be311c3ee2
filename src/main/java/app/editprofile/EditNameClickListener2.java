/*
 * Hands the about-me field's current text to the shared profile input screen and starts it for a
 * result under request code 9, so the edited value returns through the fragment's activity-result
 * callback.
 */
package app.editprofile;

import android.content.Intent;
import android.view.View;

import com.tordatix.helium.editprofile.EditMyProfileContentInputActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the shared input screen to edit the description (about me).
 */
public final class EditNameClickListener2 implements View.OnClickListener {
    public final EditMyProfileFragment2 fragment;

    public EditNameClickListener2(EditMyProfileFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditMyProfileFragment2 fragment = this.fragment;
        // Fails fast with a null-parameter exception if the listener was built without a fragment,
        // before any intent is created.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent(
                fragment.requireActivity(),
                EditMyProfileContentInputActivity.class);
        intent.putExtra("extra-input-initial-data", String.valueOf(
                fragment.getBinding().etDescriptionPlaceholder.getText()));
        // Type 5 selects the about-me input.
        intent.putExtra("extra-input-selected-type", 5);
        fragment
                .startActivityForResult(intent, 9);
    }
}
