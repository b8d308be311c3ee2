/*
 * Stand-in for com.tbruyelle.rxpermissions2.RxPermissionsFragment (RxPermissions, not served by
 * the registries here); not the real library. A headless fragment that asks Android's own
 * permission API through its activity (Fragment.requestPermissions) and hands each answer to the
 * subject waiting for that permission.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    private static final int PERMISSIONS_REQUEST_CODE = 42;

    private final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();
    private boolean logging;

    /**
     * Without an onCreate, this fragment never sets itself retained, unlike the library's, which
     * calls setRetainInstance(true) there; when the activity is recreated, a new instance starts
     * with an empty subject map.
     */
    public RxPermissionsFragment() {
    }

    void requestPermissions(@NonNull String[] permissions) {
        requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_CODE) return;
        for (int i = 0; i < permissions.length; i++) {
            log("onRequestPermissionsResult  " + permissions[i]);
            PublishSubject<Permission> subject = subjects.remove(permissions[i]);
            if (subject == null) {
                Log.e(RxPermissions.TAG, "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
                return;
            }
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
            subject.onComplete();
        }
    }

    boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    boolean isRevoked(String permission) {
        return requireActivity().getPackageManager()
                .isPermissionRevokedByPolicy(permission, requireActivity().getPackageName());
    }

    PublishSubject<Permission> getSubjectByPermission(@NonNull String permission) {
        return subjects.get(permission);
    }

    boolean containsByPermission(@NonNull String permission) {
        return subjects.containsKey(permission);
    }

    void setSubjectForPermission(@NonNull String permission, @NonNull PublishSubject<Permission> subject) {
        subjects.put(permission, subject);
    }

    void setLogging(boolean logging) {
        this.logging = logging;
    }

    void log(String message) {
        if (logging) Log.d(RxPermissions.TAG, message);
    }
}
