/*
 * Stand-in for com.cloudinary.android.payload.Payload (Cloudinary Android SDK); not the real
 * library.
 */
package com.cloudinary.android.payload;

import android.content.Context;

import java.io.Serializable;

public abstract class Payload<T> implements Serializable {
    protected T data;

    protected Payload(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    /** The payload's size in bytes. */
    public abstract long getLength(Context context) throws PayloadNotFoundException;
}
