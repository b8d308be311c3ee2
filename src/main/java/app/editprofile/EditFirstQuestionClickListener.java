/*
 * On click, opens the content input activity seeded with the first-question text currently shown,
 * and starts it for a result. The type extra 7 selects the input kind, and request code 9 is
 * shared with the name listener.
 */
package app.editprofile;

import android.content.Intent;
import android.view.View;

import com.tordatix.helium.editprofile.EditMyProfileContentInputActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;


public final class EditFirstQuestionClickListener implements View.OnClickListener {

    public final EditMyProfileFragment2 owner;

    public EditFirstQuestionClickListener(EditMyProfileFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View p1) {
        EditMyProfileFragment2 owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intent intent = new Intent(owner.requireActivity(), EditMyProfileContentInputActivity.class);
        // String.valueOf turns a null getText result into the text "null", so this extra is never
        // null.
        intent.putExtra("extra-input-initial-data", String.valueOf(owner.getBinding().etFirstQuestionPlaceholder.getText()));
        intent.putExtra("extra-input-selected-type", 7);
        owner.startActivityForResult(intent, 9);
    }

}
