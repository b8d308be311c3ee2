/*
 * Shares the referral code as plain text through a system chooser titled with the send-my-link
 * string. The intent is built by hand: it carries the calling package and, when unwrapping the
 * context finds one, the calling activity's component, each under both the androidx and
 * support-library keys.
 */
package app.settings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import com.tordatix.helium.R;
import com.tordatix.helium.settings.ReferralProgramFragment;

import java.util.Objects;

public final class ReferralShareListener implements View.OnClickListener {
    public final ReferralProgramFragment fragment;
    public final String referralCode;

    public ReferralShareListener(ReferralProgramFragment fragment, String referralCode) {
        this.fragment = fragment;
        this.referralCode = referralCode;
    }

    @Override
    public final void onClick(View ignore) {
        Context context = fragment.requireActivity();
        // requireActivity already throws when detached, so this check only guards the local
        // variable.
        Objects.requireNonNull(context);
        Intent intent = new Intent().setAction("android.intent.action.SEND");
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
        // FLAG_ACTIVITY_NEW_DOCUMENT opens the share target in its own task, rooted at that
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // Unwrap the context until the hosting activity is found
        Context current = context;
        Activity activity;
        // The loop follows getBaseContext links. It stops at the first Activity found, or with
        // null at the first context that isn't a ContextWrapper. Since requireActivity returns an
        // Activity, the first check ends the loop at once.
        while (true) {
            if (!(current instanceof ContextWrapper)) {
                activity = null;
                break;
            }
            if (current instanceof Activity) {
                activity = (Activity) current;
                break;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        // With no activity found, the calling-activity extras are left out and the share still
        // goes ahead.
        if (activity != null) {
            ComponentName componentName = activity.getComponentName();
            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
        }
        intent.setType("text/plain");
        String title = fragment.getString(R.string.referral_program_send_my_link);
        intent.putExtra("android.intent.extra.TEXT", (CharSequence) String.valueOf(referralCode));
        intent.setAction("android.intent.action.SEND");
        // Removing any stream extra, the clip data and the read-URI grant flag leaves a text-only
        // share that grants no file access.
        intent.removeExtra("android.intent.extra.STREAM");
        intent.setClipData(null);
        intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // createChooser shows the picker each time, titled with the resource string, rather than
        // using a remembered default app.
        context.startActivity(Intent.createChooser(intent, title));
    }
}
