/*
 * Stand-in for com.google.android.gms.maps.model.RuntimeRemoteException (Google Play services
 * maps); not the real library. Unchecked wrapper of a RemoteException.
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
