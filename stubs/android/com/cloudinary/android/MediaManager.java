/*
 * Stand-in for com.cloudinary.android.MediaManager (Cloudinary Android SDK; uploads go to
 * Cloudinary's servers); not the real library. URLs are built by the real cloudinary-core
 * (com.cloudinary.Cloudinary, from the config given to init; its cname / secure_distribution /
 * private_cdn settings point them at another host). The file is stored under
 * <files dir>/cloudinary/<public id>.<format> and the callback gets a result map shaped like
 * Cloudinary's (public_id, version, width, height, format, url, secure_url, ...). With the system
 * property helium.media.url set (the backend replacement, which stands in for the CDN), built URLs
 * point at that host and each upload is also PUT to the URL built for its public id.
 * Calling init again replaces the instance (the original refuses), since Robolectric starts the
 * Application once per test.
 */
package com.cloudinary.android;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cloudinary.Cloudinary;
import com.cloudinary.Url;
import com.cloudinary.android.payload.FilePayload;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class MediaManager {
    private static final String TAG = "MediaManager";
    private static MediaManager instance;

    private final Context context;
    private final Cloudinary cloudinary;

    private MediaManager(Context context, Map config) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Map<String, Object> settings = new HashMap<>();
        if (config != null) {
            for (Object key : config.keySet()) settings.put(String.valueOf(key), config.get(key));
        }
        // cloudinary-core looks for an HTTP uploader otherwise; uploads here never use it
        settings.put("load_strategies", false);
        cloudinary = new Cloudinary(settings);
    }

    public static synchronized void init(@NonNull Context context, @Nullable Map config) {
        if (instance != null) Log.w(TAG, "MediaManager is already initialized; replacing it.");
        instance = new MediaManager(context, config);
    }

    /**
     * The SDK's one-argument init reads the cloud config from the app manifest; this one starts
     * from an empty config.
     */
    public static void init(@NonNull Context context) {
        init(context, null);
    }

    public static synchronized MediaManager get() {
        if (instance == null) throw new IllegalStateException("Must call init() before accessing Cloudinary.");
        return instance;
    }

    public Cloudinary getCloudinary() {
        return cloudinary;
    }

    /** A URL builder for this cloud, e.g. url().transformation(t).generate(publicId). */
    public Url url() {
        String media = System.getProperty("helium.media.url"); // read here: tests set it after App starts
        // Unlike the SDK's url(), this sets cname on the shared config, so it stays for every
        // later builder and for getCloudinary() as well.
        if (media != null) cloudinary.config.cname = URI.create(media).getAuthority();
        return cloudinary.url();
    }

    public UploadRequest<FilePayload> upload(String filePath) {
        return new UploadRequest<>(new FilePayload(filePath), this);
    }

    /** Hands an upload to the CDN stand-in, if helium.media.url names one. */
    void publish(String publicId, File file, String contentType) throws IOException {
        if (System.getProperty("helium.media.url") == null) return;
        HttpURLConnection connection = (HttpURLConnection) new URL(url().generate(publicId)).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        try (OutputStream out = connection.getOutputStream()) {
            Files.copy(file.toPath(), out);
        }
        int status = connection.getResponseCode();
        connection.disconnect();
        if (status != 200) throw new IOException("the CDN answered " + status);
    }

    /** Where stored uploads live: <files dir>/cloudinary. */
    File storageDir() {
        return new File(context.getFilesDir(), "cloudinary");
    }
}
