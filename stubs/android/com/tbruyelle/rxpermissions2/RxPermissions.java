/*
 * Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions, not served by the
 * registries here); not the real library. Requests go through a headless RxPermissionsFragment
 * added to the activity's (or the fragment's child) FragmentManager, which asks Android's own
 * permission API; permissions already granted, or revoked by policy, answer at once. Must be
 * used on the main thread, like the original.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    static final String TAG = RxPermissions.class.getSimpleName();
    static final Object TRIGGER = new Object();

    private final FragmentManager fragmentManager;
    private RxPermissionsFragment permissionsFragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
    }

    private RxPermissionsFragment getFragment() {
        if (permissionsFragment == null) {
            RxPermissionsFragment found = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
            if (found == null) {
                found = new RxPermissionsFragment();
                fragmentManager.beginTransaction().add(found, TAG).commitNow();
            }
            permissionsFragment = found;
        }
        return permissionsFragment;
    }

    public void setLogging(boolean logging) {
        getFragment().setLogging(logging);
    }

    /** Emits true when every permission is granted, false otherwise, once per upstream item. */
    public <T> ObservableTransformer<T, Boolean> ensure(final String... permissions) {
        return upstream -> request(upstream, permissions)
                .buffer(permissions.length)
                .flatMap(results -> {
                    if (results.isEmpty()) return Observable.<Boolean>empty();
                    for (Permission p : results) {
                        if (!p.granted) return Observable.just(false);
                    }
                    return Observable.just(true);
                });
    }

    /** Emits one Permission per requested permission, once per upstream item. */
    public <T> ObservableTransformer<T, Permission> ensureEach(final String... permissions) {
        return upstream -> request(upstream, permissions);
    }

    /** Emits one Permission combining all requested ones, once per upstream item. */
    public <T> ObservableTransformer<T, Permission> ensureEachCombined(final String... permissions) {
        return upstream -> request(upstream, permissions)
                .buffer(permissions.length)
                .flatMap(results -> results.isEmpty()
                        ? Observable.<Permission>empty()
                        : Observable.just(new Permission(results)));
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.just(TRIGGER).compose(ensure(permissions));
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.just(TRIGGER).compose(ensureEach(permissions));
    }

    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.just(TRIGGER).compose(ensureEachCombined(permissions));
    }

    private Observable<Permission> request(final Observable<?> trigger, final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        // Only the trigger starts a request here; the library merges the trigger with a signal
        // that fires when every permission already has a waiting subject, so it also resubscribes
        // to requests still pending.
        return trigger.flatMap(o -> requestImplementation(permissions));
    }

    private Observable<Permission> requestImplementation(final String... permissions) {
        RxPermissionsFragment fragment = getFragment();
        List<Observable<Permission>> list = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        for (String permission : permissions) {
            fragment.log("Requesting permission " + permission);
            // Here the fragment is asked on every Android version; the library's
            // RxPermissions.isGranted answers granted before Android 6.0 (API 23) without asking
            // the fragment, and its isRevoked answers not revoked there.
            if (fragment.isGranted(permission)) {
                list.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            if (fragment.isRevoked(permission)) {
                list.add(Observable.just(new Permission(permission, false, false)));
                continue;
            }
            PublishSubject<Permission> subject = fragment.getSubjectByPermission(permission);
            if (subject == null) {
                unrequested.add(permission);
                subject = PublishSubject.create();
                fragment.setSubjectForPermission(permission, subject);
            }
            list.add(subject);
        }
        if (!unrequested.isEmpty()) {
            String[] toRequest = unrequested.toArray(new String[0]);
            fragment.log("requestPermissionsFromFragment " + TextUtils.join(", ", toRequest));
            fragment.requestPermissions(toRequest);
        }
        return Observable.concat(Observable.fromIterable(list));
    }

    /** Emits whether any of the permissions needs a rationale shown first. */
    public Observable<Boolean> shouldShowRequestPermissionRationale(final Activity activity, final String... permissions) {
        // Gives true as soon as any ungranted permission needs a rationale; the library gives true
        // only when every ungranted one does, and false at once before Android 6.0.
        for (String permission : permissions) {
            if (!isGranted(permission) && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return Observable.just(true);
            }
        }
        return Observable.just(false);
    }

    /**
     * Goes straight to the fragment on every version; the library gives true before Android 6.0.
     */
    public boolean isGranted(String permission) {
        return getFragment().isGranted(permission);
    }

    /**
     * Goes straight to the fragment, which needs API 23; the library gives false before Android
     * 6.0.
     */
    public boolean isRevoked(String permission) {
        return getFragment().isRevoked(permission);
    }
}
