/*
 * When a dialog button is clicked, opens the system's details page for this app from an activity
 * and then dismisses the dialog.
 */
package app.groups.places;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

// Opens the app's details page in the system settings.
public final class AppSettingsActivityClickListener implements DialogInterface.OnClickListener {

    public AppSettingsActivityClickListener(FragmentActivity activity, Context context) {
        this.activity = activity;
        this.context = context;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        ComponentActivity activity = this.activity;
        Context context = this.context;

        // Only the activity is checked; the context is still dereferenced for the package name in
        // the URI.
        Objects.requireNonNull(activity, "$activity");
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri packageUri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(packageUri);

        // The settings screen is started for a result, so the activity's onActivityResult receives
        // request code 254 when the user returns.
        activity.startActivityForResult(intent, 254);
        dialog.dismiss();
    }

    public final FragmentActivity activity;
    public final Context context;
}
