/*
 * Handles the confirm click of the delete-account reason form. A radio button must be selected;
 * its id is mapped to a fixed subject key and the free-text details are read. Both are delivered
 * to the target fragment through onActivityResult, and then the form is dismissed.
 */
package app.settings;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.tordatix.helium.R;

public final class DeleteReasonClickListener implements View.OnClickListener {
    public final RadioGroup radioGroup;
    public final DeleteAccountFragment fragment;
    /**
     * Root view of the form, searched for the details text field.
     */
    public final View view;

    public DeleteReasonClickListener(RadioGroup radioGroup, DeleteAccountFragment fragment, View view) {
        super();
        this.radioGroup = radioGroup;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View it) {
        // -1 is the RadioGroup value for no selection, so the user is asked to pick a reason and
        // nothing is sent.
        if (radioGroup.getCheckedRadioButtonId() == -1) {
            Toast.makeText(fragment.requireContext(), R.string.setting_delete_account_select_reason_prompt, Toast.LENGTH_SHORT).show();
        } else {
            String subject;
            // Each known radio id maps to a key string; for example, checking rbOther gives the
            // subject other. An id that isn't listed returns without sending or dismissing.
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.rbBadApp:
                    subject = "bad-app";
                    break;
                case R.id.rbFoundExternal:
                    subject = "found-external";
                    break;
                case R.id.rbFoundHelium:
                    subject = "found-helium";
                    break;
                case R.id.rbJoinAgain:
                    subject = "join-again";
                    break;
                case R.id.rbNotLooking:
                    subject = "not-looking";
                    break;
                case R.id.rbOther:
                    subject = "other";
                    break;
                case R.id.rbTechnicalIssues:
                    subject = "technical-issues";
                    break;
                default:
                    return;
            }
            // Free-text details may be empty; they are sent as they are.
            String comments = ((EditText) view.findViewById(R.id.etDetails)).getText().toString();
            Fragment targetFragment = fragment.getTargetFragment();
            // With no target fragment the result has nowhere to go, so the form stays open.
            if (targetFragment != null) {
                Intent intent = new Intent();
                intent.putExtra("extra-output-subject", subject);
                intent.putExtra("extra-output-comments", comments);
                // The target fragment receives request code 4 and result code -1, which is
                // Activity.RESULT_OK, with the subject and comments in the extra-output extras.
                targetFragment.onActivityResult(4, -1, intent);
                fragment.dismiss();
            }
        }
    }
}
