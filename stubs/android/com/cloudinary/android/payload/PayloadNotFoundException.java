/*
 * Stand-in for com.cloudinary.android.payload.PayloadNotFoundException (Cloudinary Android SDK);
 * not the real library.
 */
package com.cloudinary.android.payload;

public class PayloadNotFoundException extends Exception {
    public PayloadNotFoundException(String message) {
        super(message);
    }
}
