package app.editprofile;

import android.content.Intent;
import android.view.View;

import com.tordatix.helium.editprofile.EditMyProfileContentInputActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the shared input screen to edit the emoji description.
 */
public final class EditDescriptionClickListener implements View.OnClickListener {
    public final EditMyProfileFragment2 fragment;

    public EditDescriptionClickListener(EditMyProfileFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditMyProfileFragment2 fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent(fragment
                .requireActivity(), EditMyProfileContentInputActivity.class);
        intent.putExtra("extra-input-initial-data",
                String.valueOf(fragment
                        .getBinding().etEmojiDescriptionPlaceholder.getText()));
        // Type 6 selects the emoji description input. Request code 9 is shared with the other field editors.
        intent.putExtra("extra-input-selected-type", 6);
        fragment
                .startActivityForResult(intent, 9);
    }
}
