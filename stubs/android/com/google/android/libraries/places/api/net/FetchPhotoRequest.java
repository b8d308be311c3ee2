/*
 * Stand-in for com.google.android.libraries.places.api.net.FetchPhotoRequest (Google Places SDK
 * for Android); not the real library.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.PhotoMetadata;

/**
 * The library's request also carries a maximum width and height; this stub keeps only the photo
 * metadata.
 */
public final class FetchPhotoRequest {
    private final PhotoMetadata photoMetadata;

    private FetchPhotoRequest(PhotoMetadata photoMetadata) {
        this.photoMetadata = photoMetadata;
    }

    public static Builder builder(PhotoMetadata photoMetadata) {
        return new Builder(photoMetadata);
    }

    public PhotoMetadata getPhotoMetadata() {
        return photoMetadata;
    }

    public static final class Builder {
        private final PhotoMetadata photoMetadata;

        Builder(PhotoMetadata photoMetadata) {
            if (photoMetadata == null) throw new NullPointerException("photoMetadata must not be null");
            this.photoMetadata = photoMetadata;
        }

        public FetchPhotoRequest build() {
            return new FetchPhotoRequest(photoMetadata);
        }
    }
}
