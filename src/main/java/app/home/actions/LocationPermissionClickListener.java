/*
 * Rx consumer that runs on each emitted item. It first records in the view model whether fine
 * location permission is held. It then opens a system settings screen: the location source
 * settings when the permission is held, or this app's details page when it is not, where the
 * permission can be granted.
 */
package app.home.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class LocationPermissionClickListener implements io.reactivex.functions.Consumer {
    public final MyAccountFragment fragment;

    public LocationPermissionClickListener(MyAccountFragment fragment_) {
        this.fragment = fragment_;
    }

    @Override
    public final void accept(Object obj) {
        MyAccountFragment fragment0 = this.fragment;
        Context requireContext = fragment0.requireContext();
        // A result of 0 is PackageManager.PERMISSION_GRANTED. The input is updated before any
        // settings screen opens, so it reflects the permission state at the moment of the click.
        boolean granted = androidx.core.content.ContextCompat.checkSelfPermission(requireContext, "android.permission.ACCESS_FINE_LOCATION") == 0
                && androidx.core.content.ContextCompat.checkSelfPermission(requireContext, "android.permission.ACCESS_FINE_LOCATION") == 0;
        fragment0.getViewModel().getInputs().setLocationService(granted);
        requireContext = fragment0.requireContext();
        if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext, "android.permission.ACCESS_FINE_LOCATION") == 0
                && androidx.core.content.ContextCompat.checkSelfPermission(requireContext, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            // permission granted: let the user switch location services on
            fragment0.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), MyAccountFragment.REQUEST_CODE_LOCATION_SETTINGS);
        } else {
            // Without the permission, the app's details page is opened. It is addressed by a
            // "package" URI built from this app's own package name.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri fromParts = Uri.fromParts("package", fragment0.requireContext().getPackageName(), null);
            intent.setData(fromParts);
            fragment0.startActivity(intent);
        }
    }
}
