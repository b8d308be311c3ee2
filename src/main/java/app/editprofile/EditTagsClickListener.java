package app.editprofile;

import android.content.Intent;
import android.view.View;

import com.tordatix.helium.editprofile.EditMyProfileContentInputActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;


/**
 * Opens the content input activity in smoking mode (type 4), seeded with the current selection.
 */
public final class EditTagsClickListener implements View.OnClickListener {

    public final EditMyProfileFragment2 owner;

    public EditTagsClickListener(EditMyProfileFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View p1) {
        EditMyProfileFragment2 owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intent intent = new Intent(owner.requireActivity(), EditMyProfileContentInputActivity.class);
        // The view's tag holds the current selection; "-1" when nothing is selected
        String tag = (String) owner.getBinding().etSmoking.getTag();
        // The tag is cast to String, so any other tag type throws ClassCastException.
        intent.putExtra("extra-input-initial-data", tag == null ? "-1" : tag);
        intent.putExtra("extra-input-selected-type", 4);
        // Request code 9 is shared with the name and first-question listeners.
        owner.startActivityForResult(intent, 9);
    }

}
