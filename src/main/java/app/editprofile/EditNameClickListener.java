/*
 * Opens the content input activity for a result, with the current name text as initial data and
 * input type 1, under the same request code 9 that the first-question listener uses.
 */
package app.editprofile;

import android.content.Intent;
import android.view.View;

import com.tordatix.helium.editprofile.EditMyProfileContentInputActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;


public final class EditNameClickListener implements View.OnClickListener {
    public final EditMyProfileFragment2 owner;

    public EditNameClickListener(EditMyProfileFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View p1) {
        EditMyProfileFragment2 owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intent intent = new Intent(owner.requireActivity(), EditMyProfileContentInputActivity.class);
        // If getText returned null, String.valueOf would put the literal text "null" into the
        // extra rather than leaving it absent.
        intent.putExtra("extra-input-initial-data", String.valueOf(owner.getBinding().etName.getText()));
        intent.putExtra("extra-input-selected-type", 1);
        owner.startActivityForResult(intent, 9);
    }
}
