/*
 * Does the same as the activity version but launches the app's settings details page from a
 * Fragment, then dismisses the dialog.
 */
package app.groups.places;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class AppSettingsFragmentClickListener implements DialogInterface.OnClickListener {

    public AppSettingsFragmentClickListener(Fragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        Fragment fragment = this.fragment;
        Context context = this.context;

        Objects.requireNonNull(fragment, "$fragment");
        Objects.requireNonNull(context, "$context");
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri packageUri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(packageUri);
        // Starting from the fragment sends the result to that fragment's onActivityResult with
        // request code 254.
        fragment.startActivityForResult(intent, 254);
        dialog.dismiss();

    }

    public final Fragment fragment;
    public final Context context;
}
