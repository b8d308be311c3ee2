/*
 * Click handler that sends the user to the app's store listing through a VIEW intent built from
 * the app_market_url resource.
 */
package app.register;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tordatix.helium.R;
import com.tordatix.helium.auth.RedirectActivity;

public final class OpenMarketClickListener implements View.OnClickListener {
    public final RedirectActivity activity;
    @Override
    public final void onClick(View view) {
        RedirectActivity activity = this.activity;
        int noneCode = RedirectActivity.NONE_CODE;
        // startActivity throws ActivityNotFoundException when no installed app handles the intent,
        // and that exception is what triggers the fallback below.
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getResources().getString(R.string.app_market_url))));
        }
        catch (ActivityNotFoundException e) {
            // no store app available, fall back to the web page
            e.printStackTrace();
            // The same VIEW action is retried with the app_web_url resource instead.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getResources().getString(R.string.app_web_url))));
        }
    }
    public OpenMarketClickListener(RedirectActivity activity) {
        this.activity = activity;
    }
}
