/*
 * Opens a chooser to compose a support email when a view is clicked, addressed to the string in
 * the shared reference, with the user's support code as the subject.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.settings.ContactUsFragment;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class ContactEmailClickListener implements View.OnClickListener {
    /**
     * The reference's element is read on each click, so a later change to it is picked up.
     */
    public final ObjectRef email;
    public final ContactUsFragment fragment;

    public ContactEmailClickListener(ObjectRef email, ContactUsFragment fragment) {
        super();
        this.email = email;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        StringBuilder builder = new StringBuilder().append("mailto:").append((String) email.element).append("?subject=");
        Me me = fragment.getPreferenceStore().getMe();
        // Uri.encode percent-encodes the support code so that spaces or & don't break the mailto
        // query.
        String mailto = builder.append(Uri.encode(me == null ? null : me.getSupportCode())).toString();
        // SENDTO with a mailto URI limits the chooser to apps that handle that scheme.
        Intent intent = new Intent("android.intent.action.SENDTO").setData(Uri.parse(mailto));
        fragment.startActivity(Intent.createChooser(intent, "Send Email"));
    }
}
