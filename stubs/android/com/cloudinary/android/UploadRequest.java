/*
 * Stand-in for com.cloudinary.android.UploadRequest (Cloudinary Android SDK; uploads go to
 * Cloudinary's servers); not the real library. dispatch() stores the file on the device and hands
 * it to the CDN stand-in (see MediaManager), then calls the callback on the main thread: onStart,
 * onProgress, and onSuccess with a Cloudinary-shaped result map, or onError (FILE_DOES_NOT_EXIST,
 * or UNKNOWN_ERROR when storing failed after the policy's retries). Options honoured: public_id,
 * folder, tags (a list or a comma-separated string), resource_type and type. An upload with the
 * app's photos preset (prod-photos, set up to detect faces) is answered with "faces", detected for
 * real in the stored picture by FaceDetection (OpenCV): no fixed answer.
 */
package com.cloudinary.android;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import com.cloudinary.android.payload.Payload;
import com.cloudinary.android.policy.TimeWindow;
import com.cloudinary.android.policy.UploadPolicy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class UploadRequest<T extends Payload> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The upload preset that detects faces, as the app's photos preset does on Cloudinary. */
    private static final String FACE_PRESET = "prod-photos";

    private final T payload;
    private final MediaManager mediaManager;
    private final String requestId = UUID.randomUUID().toString();
    private Map<String, Object> options = new HashMap<>();
    private UploadPolicy uploadPolicy = UploadPolicy.defaultPolicy();
    private TimeWindow timeWindow = TimeWindow.getDefault();
    private UploadCallback callback;
    private boolean dispatched;

    UploadRequest(T payload, MediaManager mediaManager) {
        this.payload = payload;
        this.mediaManager = mediaManager;
    }

    public synchronized UploadRequest<T> callback(UploadCallback callback) {
        assertNotDispatched();
        this.callback = callback;
        return this;
    }

    public synchronized UploadRequest<T> unsigned(String uploadPreset) {
        assertNotDispatched();
        options.put("unsigned", true);
        options.put("upload_preset", uploadPreset);
        return this;
    }

    /**
     * The window is stored but never applied; the SDK holds the upload back until the window
     * opens.
     */
    public synchronized UploadRequest<T> constrain(TimeWindow timeWindow) {
        assertNotDispatched();
        this.timeWindow = timeWindow;
        return this;
    }

    public synchronized UploadRequest<T> options(Map<String, Object> options) {
        assertNotDispatched();
        this.options = options == null ? new HashMap<>() : options;
        return this;
    }

    public synchronized UploadRequest<T> option(String name, Object value) {
        assertNotDispatched();
        options.put(name, value);
        return this;
    }

    /**
     * Only the policy's retry count is read; its network, charging and backoff settings are
     * ignored, unlike in the SDK.
     */
    public synchronized UploadRequest<T> policy(UploadPolicy policy) {
        assertNotDispatched();
        this.uploadPolicy = policy;
        return this;
    }

    public synchronized String dispatch() {
        return dispatch(null);
    }

    /**
     * The same as dispatch here, whereas in the SDK startNow runs at once and dispatch queues the
     * upload.
     */
    public synchronized String startNow(Context context) {
        return dispatch(context);
    }

    public synchronized String dispatch(@Nullable Context context) {
        assertNotDispatched();
        dispatched = true;
        final UploadCallback target = callback;
        post(() -> { if (target != null) target.onStart(requestId); });
        File source = new File(String.valueOf(payload.getData()));
        if (!source.isFile()) {
            final ErrorInfo error = new ErrorInfo(ErrorInfo.FILE_DOES_NOT_EXIST, "File " + source + " does not exist");
            post(() -> { if (target != null) target.onError(requestId, error); });
            return requestId;
        }
        // Storing, the PUT and face detection all run on the calling thread before dispatch
        // returns, where the SDK uploads in the background; retries follow at once with no
        // backoff, e.g. a policy with 3 retries makes up to 4 tries.
        IOException failure = null;
        Map<String, Object> result = null;
        for (int attempt = 0; attempt <= Math.max(0, uploadPolicy.getMaxErrorRetries()) && result == null; attempt++) {
            try {
                result = store(source);
            } catch (IOException e) {
                failure = e;
            }
        }
        final long total = source.length();
        if (result != null) {
            final Map<String, Object> resultData = result;
            post(() -> {
                if (target == null) return;
                // There is one progress call with the full size, where the SDK reports progress as
                // the bytes go out.
                target.onProgress(requestId, total, total);
                target.onSuccess(requestId, resultData);
            });
        } else {
            final ErrorInfo error = new ErrorInfo(ErrorInfo.UNKNOWN_ERROR, String.valueOf(failure));
            post(() -> { if (target != null) target.onError(requestId, error); });
        }
        return requestId;
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    private Map<String, Object> store(File source) throws IOException {
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        String format = dot > 0 ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : "jpg";
        if (format.equals("jpeg")) format = "jpg";
        String publicId = options.get("public_id") != null ? String.valueOf(options.get("public_id")) : randomId(20);
        Object folder = options.get("folder");
        if (folder != null && !String.valueOf(folder).isEmpty()) publicId = folder + "/" + publicId;
        // A resource_type of auto is passed on as it is, where Cloudinary resolves it to image,
        // video or raw.
        String resourceType = options.get("resource_type") != null ? String.valueOf(options.get("resource_type")) : "image";
        String type = options.get("type") != null ? String.valueOf(options.get("type")) : "upload";

        File target = new File(mediaManager.storageDir(), publicId + "." + format);
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        MessageDigest md5 = digest("MD5");
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                md5.update(buffer, 0, n);
            }
        }
        mediaManager.publish(publicId, target, format.equals("jpg") ? "image/jpeg" : "image/" + format);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(target.getAbsolutePath(), bounds);

        long version = System.currentTimeMillis() / 1000L;
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String etag = hex(md5.digest());

        Map<String, Object> result = new HashMap<>();
        result.put("asset_id", hex(digest("MD5").digest((publicId + version).getBytes())));
        result.put("public_id", publicId);
        result.put("version", version);
        result.put("version_id", randomId(32));
        result.put("signature", hex(digest("SHA-1").digest((publicId + etag + version).getBytes())));
        result.put("width", Math.max(bounds.outWidth, 0));
        result.put("height", Math.max(bounds.outHeight, 0));
        result.put("format", format);
        result.put("resource_type", resourceType);
        result.put("created_at", iso.format(new Date(version * 1000L)));
        result.put("tags", tags(options.get("tags")));
        result.put("bytes", target.length());
        result.put("type", type);
        result.put("etag", etag);
        result.put("placeholder", false);
        result.put("url", mediaManager.url().resourceType(resourceType).type(type).version(version).format(format).generate(publicId));
        result.put("secure_url", mediaManager.url().secure(true).resourceType(resourceType).type(type).version(version).format(format).generate(publicId));
        result.put("access_mode", "public");
        result.put("original_filename", dot > 0 ? name.substring(0, dot) : name);
        // Only the preset name decides here; a faces entry in the options is ignored, though
        // Cloudinary's upload API accepts one.
        if (FACE_PRESET.equals(options.get("upload_preset"))) result.put("faces", FaceDetection.faces(target));
        return result;
    }

    private static List<String> tags(Object value) {
        List<String> tags = new ArrayList<>();
        if (value instanceof Iterable) {
            for (Object tag : (Iterable<?>) value) tags.add(String.valueOf(tag));
        } else if (value instanceof Object[]) {
            for (Object tag : (Object[]) value) tags.add(String.valueOf(tag));
        } else if (value != null) {
            for (String tag : Arrays.asList(String.valueOf(value).split(","))) {
                if (!tag.trim().isEmpty()) tags.add(tag.trim());
            }
        }
        return tags;
    }

    private static String randomId(int length) {
        String alphabet = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder(length);
        for (int i = 0; i < length; i++) id.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return id.toString();
    }

    private static MessageDigest digest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) out.append(String.format(Locale.ROOT, "%02x", b & 0xFF));
        return out.toString();
    }

    private void assertNotDispatched() {
        if (dispatched) throw new IllegalStateException("Request already dispatched");
    }
}
