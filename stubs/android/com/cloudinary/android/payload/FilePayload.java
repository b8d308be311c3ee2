/*
 * Stand-in for com.cloudinary.android.payload.FilePayload (Cloudinary Android SDK); not the real
 * library. A file to upload, by its path.
 */
package com.cloudinary.android.payload;

import android.content.Context;

import java.io.File;

public class FilePayload extends Payload<String> {
    public FilePayload(String filePath) {
        super(filePath);
    }

    @Override
    public long getLength(Context context) throws PayloadNotFoundException {
        File file = new File(data);
        if (!file.exists()) throw new PayloadNotFoundException("File " + data + " does not exist");
        return file.length();
    }
}
